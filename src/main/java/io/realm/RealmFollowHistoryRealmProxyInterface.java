/*
 * Declares paired accessors for a follow-history entry: an int userId, strings avatar, nickName
 * and desc, and two more int fields named nn and tn.
 */
package io.realm;

public interface RealmFollowHistoryRealmProxyInterface {
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$nickName();
    public void realmSet$nickName(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public int realmGet$nn();
    public void realmSet$nn(int value);
    public int realmGet$tn();
    public void realmSet$tn(int value);
}
