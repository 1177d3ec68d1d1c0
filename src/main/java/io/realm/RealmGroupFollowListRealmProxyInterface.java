/*
 * Declares accessors for a list keyed only by a string, holding a RealmList of linked RealmUser
 * objects.
 */
package io.realm;

import com.galvaro.jufun.data.api.response.realm.RealmUser;

public interface RealmGroupFollowListRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public RealmList<RealmUser> realmGet$dataList();
    public void realmSet$dataList(RealmList<RealmUser> value);
}
