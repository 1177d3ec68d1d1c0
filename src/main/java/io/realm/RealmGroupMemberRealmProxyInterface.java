/*
 * Declares paired accessors for a group member: an int id and a string primaryId, a linked
 * RealmUser, a nickname, and int level and groupId fields.
 */
package io.realm;

import com.galvaro.jufun.data.api.response.realm.RealmUser;

public interface RealmGroupMemberRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$primaryId();
    public void realmSet$primaryId(String value);
    public RealmUser realmGet$userInfo();
    public void realmSet$userInfo(RealmUser value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public int realmGet$groupId();
    public void realmSet$groupId(int value);
}
