/*
 * Has the same shape as the explore history list, but its RealmList links RealmFeed objects.
 */
package io.realm;

import com.galvaro.jufun.data.api.response.realm.RealmFeed;

public interface RealmExploreHotListRealmProxyInterface {
    public int realmGet$discoverId();
    public void realmSet$discoverId(int value);
    public RealmList<RealmFeed> realmGet$dataList();
    public void realmSet$dataList(RealmList<RealmFeed> value);
}
