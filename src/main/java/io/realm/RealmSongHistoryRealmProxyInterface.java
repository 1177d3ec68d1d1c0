/*
 * Declares the accessor pairs Realm's proxy for RealmSongHistory uses: an int id, String name,
 * singer and file paths, an int count and like, and a long timestamp.
 */
package io.realm;

public interface RealmSongHistoryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$singer();
    public void realmSet$singer(String value);
    public String realmGet$lrcPath();
    public void realmSet$lrcPath(String value);
    public String realmGet$songPath();
    public void realmSet$songPath(String value);
    /**
     * count and like are primitive int, so they read 0 until set, while the String paths read null
     * until set.
     */
    public int realmGet$count();
    public void realmSet$count(int value);
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
    public int realmGet$like();
    public void realmSet$like(int value);
}
