/*
 * Declares paired accessors for a live theme record. It has an int id, a string name, string urls
 * for preview images and icons, animation and resource zips and message cells, int fields for
 * price, type, animation effect, weight, unlock grade and statuses, and a long createTime. Several
 * preview fields have close names, such as previewImgSmallUrl, previewImgBigUrl,
 * previewImgBottomUrl and previewBottomImgUrl. Each one is a separate field.
 */
package io.realm;

public interface RealmLiveThemeRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$previewTopIconUrl();
    public void realmSet$previewTopIconUrl(String value);
    public String realmGet$previewImgSmallUrl();
    public void realmSet$previewImgSmallUrl(String value);
    public String realmGet$previewImgBigUrl();
    public void realmSet$previewImgBigUrl(String value);
    public String realmGet$previewBottomIconUrl();
    public void realmSet$previewBottomIconUrl(String value);
    public String realmGet$previewBottomImgUrl();
    public void realmSet$previewBottomImgUrl(String value);
    public String realmGet$animationZipUrl();
    public void realmSet$animationZipUrl(String value);
    public String realmGet$msgImgCellUrl();
    public void realmSet$msgImgCellUrl(String value);
    public String realmGet$resourceZipPathUrl();
    public void realmSet$resourceZipPathUrl(String value);
    public int realmGet$price();
    public void realmSet$price(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$animationEffect();
    public void realmSet$animationEffect(int value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public int realmGet$weight();
    public void realmSet$weight(int value);
    public int realmGet$unlockGrade();
    public void realmSet$unlockGrade(int value);
    /**
     * userStatus, userPurchaseStatus and status are three independent int fields, so updating one
     * leaves the others as they were.
     */
    public int realmGet$userStatus();
    public void realmSet$userStatus(int value);
    public int realmGet$purchaseType();
    public void realmSet$purchaseType(int value);
    public int realmGet$userPurchaseStatus();
    public void realmSet$userPurchaseStatus(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$previewImgBottomUrl();
    public void realmSet$previewImgBottomUrl(String value);
    public String realmGet$previewGameImgUrl();
    public void realmSet$previewGameImgUrl(String value);
}
