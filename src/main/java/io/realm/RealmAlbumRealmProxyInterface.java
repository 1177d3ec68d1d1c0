/*
 * Declares get and set accessor pairs for an album record's five fields: int albumId and userId,
 * and strings for url, description and createTime, which here is text rather than a number.
 */
package io.realm;

public interface RealmAlbumRealmProxyInterface {
    public int realmGet$albumId();
    public void realmSet$albumId(int value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$createTime();
    public void realmSet$createTime(String value);
}
