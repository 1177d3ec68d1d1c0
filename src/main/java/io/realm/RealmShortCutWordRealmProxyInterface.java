/*
 * Declares the accessor pairs Realm's proxy for RealmShortCutWord uses for its six stored fields:
 * an int id, String content, int weight and status, and two long times.
 */
package io.realm;

public interface RealmShortCutWordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public int realmGet$weight();
    public void realmSet$weight(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * updateTime and createTime are separate long columns, so writing one never changes the other.
     */
    public long realmGet$updateTime();
    public void realmSet$updateTime(long value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
}
