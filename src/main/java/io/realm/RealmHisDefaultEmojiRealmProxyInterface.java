/*
 * Declares paired accessors for a long lastUpdateTime, an int type and a defaultEmojiString text
 * field.
 */
package io.realm;

public interface RealmHisDefaultEmojiRealmProxyInterface {
    public long realmGet$lastUpdateTime();
    public void realmSet$lastUpdateTime(long value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$defaultEmojiString();
    public void realmSet$defaultEmojiString(String value);
}
