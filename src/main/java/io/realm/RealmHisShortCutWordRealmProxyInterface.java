/*
 * Declares paired accessors for a short-cut word entry: int id, weight and status, a content
 * string, and long creation and update times.
 */
package io.realm;

public interface RealmHisShortCutWordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public int realmGet$weight();
    public void realmSet$weight(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public long realmGet$updateTime();
    public void realmSet$updateTime(long value);
}
