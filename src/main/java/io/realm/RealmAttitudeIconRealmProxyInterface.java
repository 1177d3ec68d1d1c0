/*
 * Declares paired accessors for an icon record: int iconId and imageType, plus url and localPath
 * strings.
 */
package io.realm;

public interface RealmAttitudeIconRealmProxyInterface {
    public int realmGet$iconId();
    public void realmSet$iconId(int value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$localPath();
    public void realmSet$localPath(String value);
    public int realmGet$imageType();
    public void realmSet$imageType(int value);
}
