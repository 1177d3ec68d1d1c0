/*
 * Declares accessors for a follow list identified by an int followId and a string key, holding a
 * RealmList of linked RealmUser objects.
 */
package io.realm;

import com.galvaro.jufun.data.api.response.realm.RealmUser;

public interface RealmFollowListRealmProxyInterface {
    public int realmGet$followId();
    public void realmSet$followId(int value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public RealmList<RealmUser> realmGet$dataList();
    public void realmSet$dataList(RealmList<RealmUser> value);
}
