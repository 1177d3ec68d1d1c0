/*
 * Declares paired accessors for an emoji package record: a string id and userId, several url and
 * info strings, int fields for price, diamond, gameCoin, grade and status, and a long updateTime.
 * Each realmGet$ returns the same type its realmSet$ accepts, so changing a field's type means
 * changing both methods and every class that implements them.
 */
package io.realm;

public interface RealmEmojiPacketRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$packageUrl();
    public void realmSet$packageUrl(String value);
    public String realmGet$packageFaceUrl();
    public void realmSet$packageFaceUrl(String value);
    public String realmGet$packageKeyboardUrl();
    public void realmSet$packageKeyboardUrl(String value);
    /**
     * packetId is an int kept apart from the string id above, so a record carries both keys at
     * once.
     */
    public int realmGet$packetId();
    public void realmSet$packetId(int value);
    public int realmGet$facePackageType();
    public void realmSet$facePackageType(int value);
    public String realmGet$facePackageInfo();
    public void realmSet$facePackageInfo(String value);
    public long realmGet$updateTime();
    public void realmSet$updateTime(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$payStatus();
    public void realmSet$payStatus(int value);
    public int realmGet$price();
    public void realmSet$price(int value);
    public int realmGet$diamond();
    public void realmSet$diamond(int value);
    public int realmGet$gameCoin();
    public void realmSet$gameCoin(int value);
    public int realmGet$grade();
    public void realmSet$grade(int value);
}
