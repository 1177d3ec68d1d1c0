/*
 * Declares paired accessors for a group record. It has an int id, a long createTime, an int
 * unreadCount, name, avatar and nickname strings, and int fields useName, useAvatar, remind, level
 * and count.
 */
package io.realm;

public interface RealmGroupRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public int realmGet$unreadCount();
    public void realmSet$unreadCount(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public int realmGet$useName();
    public void realmSet$useName(int value);
    public int realmGet$useAvatar();
    public void realmSet$useAvatar(int value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public int realmGet$remind();
    public void realmSet$remind(int value);
    public int realmGet$count();
    public void realmSet$count(int value);
    /**
     * invalid is the only boolean in this record, and it is set through its own accessor, separate
     * from the int fields.
     */
    public boolean realmGet$invalid();
    public void realmSet$invalid(boolean value);
}
