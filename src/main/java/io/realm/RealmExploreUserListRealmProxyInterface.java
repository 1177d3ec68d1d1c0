/*
 * Declares accessors for an int discover id and a RealmList of linked RealmUserDetailInfo entries.
 */
package io.realm;

import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;

public interface RealmExploreUserListRealmProxyInterface {
    public int realmGet$discoverId();
    public void realmSet$discoverId(int value);
    public RealmList<RealmUserDetailInfo> realmGet$dataList();
    public void realmSet$dataList(RealmList<RealmUserDetailInfo> value);
}
