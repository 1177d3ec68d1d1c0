/*
 * Declares paired accessors for a photo record: localFilePath and thumbFilePath strings, int width
 * and height, and two string keys, localFileKey and netFileKey.
 */
package io.realm;

public interface RealmLocalPhotoDataRealmProxyInterface {
    public String realmGet$localFilePath();
    public void realmSet$localFilePath(String value);
    public int realmGet$width();
    public void realmSet$width(int value);
    public int realmGet$height();
    public void realmSet$height(int value);
    public String realmGet$thumbFilePath();
    public void realmSet$thumbFilePath(String value);
    public String realmGet$localFileKey();
    public void realmSet$localFileKey(String value);
    public String realmGet$netFileKey();
    public void realmSet$netFileKey(String value);
}
