/*
 * Declares paired accessors for a message record. It has string id and localId, int userFromId and
 * userToId, title and text strings, and a long createTime. It also has int fields for code, grade,
 * hour, vip, props and diamond counts, a props name, a gift photo name and a sendState.
 */
package io.realm;

public interface RealmKickMessageRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * localId is a second String key alongside id, so a record can carry both at once.
     */
    public String realmGet$localId();
    public void realmSet$localId(String value);
    public int realmGet$userFromId();
    public void realmSet$userFromId(int value);
    public int realmGet$userToId();
    public void realmSet$userToId(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public int realmGet$code();
    public void realmSet$code(int value);
    public int realmGet$grade();
    public void realmSet$grade(int value);
    public int realmGet$hour();
    public void realmSet$hour(int value);
    public int realmGet$vip();
    public void realmSet$vip(int value);
    public int realmGet$props();
    public void realmSet$props(int value);
    public String realmGet$propsName();
    public void realmSet$propsName(String value);
    public int realmGet$propsDiamondNum();
    public void realmSet$propsDiamondNum(int value);
    public int realmGet$userDiamondNum();
    public void realmSet$userDiamondNum(int value);
    public String realmGet$giftBigPhotoName();
    public void realmSet$giftBigPhotoName(String value);
    /**
     * sendState is a plain int, and callers set and read whatever values it takes.
     */
    public int realmGet$sendState();
    public void realmSet$sendState(int value);
}
