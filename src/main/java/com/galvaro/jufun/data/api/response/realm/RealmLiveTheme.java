/*
 * Holds one live-room theme as a Realm database record, keyed by the integer id: its image and
 * resource URLs, its category, purchase and status codes, price, sort weight, unlock grade and
 * creation time. Each public getter and setter goes through the matching realmGet$/realmSet$
 * method of the Realm proxy interface rather than touching the field. The same calls therefore
 * work on a plain instance, where those methods just read or write the field, and on an object
 * stored in Realm, whose proxy subclass overrides them to reach the database. The class holds
 * values and applies no rules of its own.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmLiveThemeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 描述：直播间主题
 */

public class RealmLiveTheme extends RealmObject implements RealmLiveThemeRealmProxyInterface {
    /**
     * id : 1
     * name : 主题名称
     * previewImgSmallUrl : 预览图小图
     * previewImgBigUrl : 预览图大图
     * msgImgCellUrl : 公屏信息背景图
     * type : 主题分类： 0世界杯；1普通
     * resourceZipPathUrl : 资源图片路径
     * purchaseType : 购买方式：0只拥有；1限时；2永久
     * price : 活动期累计金币数
     * previewImgBottomUrl : 主播界面_底控制台底图
     * status : 0离线；1上线
     * userStatus : 正式用户-1，预览用户-2
     * previewBottomImgUrl : 预览图底图
     * previewGameImgUrl : 游戏图片路径
     * previewBottomIconUrl : 底部控制台icon及文字颜色
     * previewTopIconUrl : 上方控制台icon及文字颜色
     * weight : 排序权重
     */

    @PrimaryKey
    private int id;
    /**
     * None of the String fields is checked, so any of them may be null. The full constructor
     * stores whatever it is given, and the no-arg constructor leaves every String null and every
     * number 0.
     */
    private String name;
    private String previewImgSmallUrl;
    private String previewBottomImgUrl;
    private String previewGameImgUrl;
    private String previewBottomIconUrl;
    private String previewTopIconUrl;
    private String previewImgBigUrl;
    private String msgImgCellUrl;
    private String resourceZipPathUrl;
    private String animationZipUrl;
    private String previewImgBottomUrl;
    /**
     * The int codes are stored exactly as given. Nothing here compares them with the values listed
     * above, so an unknown code such as 5 for type is saved and read back unchanged.
     */
    private int type;
    private int purchaseType;
    private int price;
    private int status;
    private int animationEffect;
    /**
     * createTime is the only long field, and its constructor parameter and setter also take long,
     * so values beyond the int range are kept whole.
     */
    private long createTime;
    private int userStatus;
    private int weight;
    /**
     * No codes are listed above for userPurchaseStatus; this class only stores and returns it.
     */
    private int userPurchaseStatus;
    private int unlockGrade;//解锁等级

    /**
     * Arguments are positional, and many of them share a type, so swapping two of them still
     * compiles but puts values in the wrong columns. The ints come as id, userStatus, type,
     * userPurchaseStatus and weight, then later purchaseType, price, animationEffect, unlockGrade
     * and status. Their order differs from the order of the field declarations, so check each
     * argument against its parameter name.
     */
    public RealmLiveTheme(int id, int userStatus, int type, int userPurchaseStatus, int weight, String name, String previewImgSmallUrl,
                          String previewBottomImgUrl, String previewGameImgUrl, String previewBottomIconUrl, String previewTopIconUrl,
                          String previewImgBigUrl, String msgImgCellUrl, String resourceZipPathUrl, String animationZipUrl, String previewImgBottomUrl, int purchaseType, int price, int animationEffect, int unlockGrade, int status, long createTime) {
        // Assigning the fields directly is enough here because a newly built object is not yet
        // stored in Realm. Copying it into Realm later reads these field values.
        this.id = id;
        this.userStatus = userStatus;
        this.type = type;
        this.userPurchaseStatus = userPurchaseStatus;
        this.weight = weight;
        this.name = name;
        this.previewImgSmallUrl = previewImgSmallUrl;
        this.previewBottomImgUrl = previewBottomImgUrl;
        this.previewGameImgUrl = previewGameImgUrl;
        this.previewBottomIconUrl = previewBottomIconUrl;
        this.previewTopIconUrl = previewTopIconUrl;
        this.previewImgBigUrl = previewImgBigUrl;
        this.msgImgCellUrl = msgImgCellUrl;
        this.resourceZipPathUrl = resourceZipPathUrl;
        this.animationZipUrl = animationZipUrl;
        this.previewImgBottomUrl = previewImgBottomUrl;
        this.purchaseType = purchaseType;
        this.price = price;
        this.animationEffect = animationEffect;
        this.unlockGrade = unlockGrade;
        this.status = status;
        this.createTime = createTime;
    }
    /**
     * Realm needs a public no-arg constructor to create instances when it reads records. Fields
     * keep their Java defaults until they are set.
     */
    public RealmLiveTheme() {
    }

    /**
     * Getters call realmGet$ instead of returning the field. For an object stored in Realm, the
     * proxy override of realmGet$ reads the current database value, whereas the plain field may
     * not be up to date.
     */
    public int getId() {
        return realmGet$id();
    }

    /**
     * Realm refuses to change the primary key of an object already stored, so only call this
     * before the object is saved. Saving a second theme with an id already in use either replaces
     * the first record or is rejected, depending on which Realm copy method is used.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public int getUserStatus() {
        return realmGet$userStatus();
    }

    /**
     * On a stored object, every setter in this class must run inside a Realm write transaction. On
     * a plain instance it only assigns the field.
     */
    public void setUserStatus(int userStatus) {
        realmSet$userStatus(userStatus);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    /**
     * The weight is returned as stored; this class does no sorting by it.
     */
    public int getWeight() {
        return realmGet$weight();
    }

    public void setWeight(int weight) {
        realmSet$weight(weight);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPreviewImgSmallUrl() {
        return realmGet$previewImgSmallUrl();
    }

    public void setPreviewImgSmallUrl(String previewImgSmallUrl) {
        realmSet$previewImgSmallUrl(previewImgSmallUrl);
    }

    public String getPreviewBottomImgUrl() {
        return realmGet$previewBottomImgUrl();
    }

    public void setPreviewBottomImgUrl(String previewBottomImgUrl) {
        realmSet$previewBottomImgUrl(previewBottomImgUrl);
    }

    public String getPreviewGameImgUrl() {
        return realmGet$previewGameImgUrl();
    }

    public void setPreviewGameImgUrl(String previewGameImgUrl) {
        realmSet$previewGameImgUrl(previewGameImgUrl);
    }

    public String getPreviewBottomIconUrl() {
        return realmGet$previewBottomIconUrl();
    }

    public void setPreviewBottomIconUrl(String previewBottomIconUrl) {
        realmSet$previewBottomIconUrl(previewBottomIconUrl);
    }

    public String getPreviewTopIconUrl() {
        return realmGet$previewTopIconUrl();
    }

    public void setPreviewTopIconUrl(String previewTopIconUrl) {
        realmSet$previewTopIconUrl(previewTopIconUrl);
    }

    public String getPreviewImgBigUrl() {
        return realmGet$previewImgBigUrl();
    }

    public void setPreviewImgBigUrl(String previewImgBigUrl) {
        realmSet$previewImgBigUrl(previewImgBigUrl);
    }

    public String getMsgImgCellUrl() {
        return realmGet$msgImgCellUrl();
    }

    public void setMsgImgCellUrl(String msgImgCellUrl) {
        realmSet$msgImgCellUrl(msgImgCellUrl);
    }

    public String getResourceZipPathUrl() {
        return realmGet$resourceZipPathUrl();
    }

    public void setResourceZipPathUrl(String resourceZipPathUrl) {
        realmSet$resourceZipPathUrl(resourceZipPathUrl);
    }

    /**
     * animationZipUrl and animationEffect have no entry in the field list above, but they are
     * stored and passed through like the other fields.
     */
    public String getAnimationZipUrl() {
        return realmGet$animationZipUrl();
    }

    public void setAnimationZipUrl(String animationZipUrl) {
        realmSet$animationZipUrl(animationZipUrl);
    }

    public String getPreviewImgBottomUrl() {
        return realmGet$previewImgBottomUrl();
    }

    public void setPreviewImgBottomUrl(String previewImgBottomUrl) {
        realmSet$previewImgBottomUrl(previewImgBottomUrl);
    }

    public int getPurchaseType() {
        return realmGet$purchaseType();
    }

    public void setPurchaseType(int purchaseType) {
        realmSet$purchaseType(purchaseType);
    }

    /**
     * price is a plain int with no range check, so zero and negative values are accepted and
     * returned as given.
     */
    public int getPrice() {
        return realmGet$price();
    }

    public void setPrice(int price) {
        realmSet$price(price);
    }

    public int getAnimationEffect() {
        return realmGet$animationEffect();
    }

    public void setAnimationEffect(int animationEffect) {
        realmSet$animationEffect(animationEffect);
    }

    public int getUnlockGrade() {
        return realmGet$unlockGrade();
    }

    public void setUnlockGrade(int unlockGrade) {
        realmSet$unlockGrade(unlockGrade);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    /**
     * Returns the full long value; for an instance never given a time, the result is 0.
     */
    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public int getUserPurchaseStatus() {
        return realmGet$userPurchaseStatus();
    }

    public void setUserPurchaseStatus(int userPurchaseStatus) {
        realmSet$userPurchaseStatus(userPurchaseStatus);
    }

    /**
     * The realmGet$ methods implement the Realm proxy interface. On a plain instance each one
     * returns its field; for a stored object, Realm's proxy subclass overrides them so that the
     * getters above reach the database.
     */
    @Override
    public int realmGet$animationEffect() {
        return animationEffect;
    }

    @Override
    public String realmGet$animationZipUrl() {
        return animationZipUrl;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    /**
     * Returns the primary key value, which is 0 on an instance whose id was never set.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$msgImgCellUrl() {
        return msgImgCellUrl;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$previewBottomIconUrl() {
        return previewBottomIconUrl;
    }

    @Override
    public String realmGet$previewBottomImgUrl() {
        return previewBottomImgUrl;
    }

    @Override
    public String realmGet$previewGameImgUrl() {
        return previewGameImgUrl;
    }

    @Override
    public String realmGet$previewImgBigUrl() {
        return previewImgBigUrl;
    }

    @Override
    public String realmGet$previewImgBottomUrl() {
        return previewImgBottomUrl;
    }

    @Override
    public String realmGet$previewImgSmallUrl() {
        return previewImgSmallUrl;
    }

    @Override
    public String realmGet$previewTopIconUrl() {
        return previewTopIconUrl;
    }

    @Override
    public int realmGet$price() {
        return price;
    }

    @Override
    public int realmGet$purchaseType() {
        return purchaseType;
    }

    @Override
    public String realmGet$resourceZipPathUrl() {
        return resourceZipPathUrl;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    /**
     * Returns the stored unlock grade; a theme built with the no-arg constructor reports 0 until
     * one is set.
     */
    @Override
    public int realmGet$unlockGrade() {
        return unlockGrade;
    }

    @Override
    public int realmGet$userPurchaseStatus() {
        return userPurchaseStatus;
    }

    @Override
    public int realmGet$userStatus() {
        return userStatus;
    }

    @Override
    public int realmGet$weight() {
        return weight;
    }

    /**
     * The realmSet$ methods are the write side of the proxy interface. On a plain instance each
     * one assigns its field; on a stored object, Realm's override writes to the database, which
     * requires an open write transaction.
     */
    @Override
    public void realmSet$animationEffect(int animationEffect) {
        this.animationEffect = animationEffect;
    }

    @Override
    public void realmSet$animationZipUrl(String animationZipUrl) {
        this.animationZipUrl = animationZipUrl;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * This method is subject to the same primary-key rule as setId, because setId delegates here.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$msgImgCellUrl(String msgImgCellUrl) {
        this.msgImgCellUrl = msgImgCellUrl;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$previewBottomIconUrl(String previewBottomIconUrl) {
        this.previewBottomIconUrl = previewBottomIconUrl;
    }

    @Override
    public void realmSet$previewBottomImgUrl(String previewBottomImgUrl) {
        this.previewBottomImgUrl = previewBottomImgUrl;
    }

    @Override
    public void realmSet$previewGameImgUrl(String previewGameImgUrl) {
        this.previewGameImgUrl = previewGameImgUrl;
    }

    @Override
    public void realmSet$previewImgBigUrl(String previewImgBigUrl) {
        this.previewImgBigUrl = previewImgBigUrl;
    }

    @Override
    public void realmSet$previewImgBottomUrl(String previewImgBottomUrl) {
        this.previewImgBottomUrl = previewImgBottomUrl;
    }

    @Override
    public void realmSet$previewImgSmallUrl(String previewImgSmallUrl) {
        this.previewImgSmallUrl = previewImgSmallUrl;
    }

    @Override
    public void realmSet$previewTopIconUrl(String previewTopIconUrl) {
        this.previewTopIconUrl = previewTopIconUrl;
    }

    @Override
    public void realmSet$price(int price) {
        this.price = price;
    }

    @Override
    public void realmSet$purchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    @Override
    public void realmSet$resourceZipPathUrl(String resourceZipPathUrl) {
        this.resourceZipPathUrl = resourceZipPathUrl;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$unlockGrade(int unlockGrade) {
        this.unlockGrade = unlockGrade;
    }

    @Override
    public void realmSet$userPurchaseStatus(int userPurchaseStatus) {
        this.userPurchaseStatus = userPurchaseStatus;
    }

    @Override
    public void realmSet$userStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Each realmSet$ method pairs with the realmGet$ method of the same name. A field added to
     * this class needs both, plus a getter and setter that call them, to behave the same way once
     * stored.
     */
    @Override
    public void realmSet$weight(int weight) {
        this.weight = weight;
    }
}
