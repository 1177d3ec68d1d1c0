/*
 * Holds one live-room theme as sent by the server API and converts it to and from the Realm
 * storage type RealmLiveTheme. Gson fills the fields from the JSON keys named in @SerializedName.
 * getRealmData copies every raw field into a new RealmLiveTheme, and realmValueOf builds a
 * LiveTheme back from one, so a theme can move between the network, the local database and Java
 * serialization. Several getters turn stored int codes into enums or booleans on each call, while
 * the setters store raw ints unchecked.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmLiveTheme;

import java.io.Serializable;

public class LiveTheme implements Serializable {
    /**
     * A fixed serialization id keeps Java deserialization from rejecting instances written by an
     * earlier build of this class. Changing it makes those earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = -206725211153445175L;
    @SerializedName("id")
    private int id;
    /**
     * The JSON key is useStatus while the field is userStatus. The field may be renamed freely,
     * but the key string must match what the server sends.
     */
    @SerializedName("useStatus")
    private int userStatus;
    @SerializedName("type")
    private int type;
    /**
     * Here the key purchaseStatus also differs from the field name userPurchaseStatus, so the
     * annotation is the only link between them.
     */
    @SerializedName("purchaseStatus")
    private int userPurchaseStatus;
    @SerializedName("weight")
    private int weight;
    @SerializedName("name")
    private String name;
    @SerializedName("previewImgSmall")
    private String previewImgSmallUrl;
    /**
     * Several keys differ from their field names: bottomImg, gameImg, bottomIcon and topImg land
     * in the preview...Url fields, e.g. topImg in previewTopIconUrl.
     */
    @SerializedName("bottomImg")
    private String previewBottomImgUrl;
    @SerializedName("gameImg")
    private String previewGameImgUrl;
    @SerializedName("bottomIcon")
    private String previewBottomIconUrl;
    @SerializedName("topImg")
    private String previewTopIconUrl;
    @SerializedName("previewImgBig")
    private String previewImgBigUrl;
    @SerializedName("msgImgCell")
    private String msgImgCellUrl;
    @SerializedName("resourceZip")
    private String resourceZipPathUrl;
    @SerializedName("animationZip")
    private String animationZipUrl;
    @SerializedName("previewImgBottom")
    private String previewImgBottomUrl;
    @SerializedName("purchaseType")
    private int purchaseType;
    @SerializedName("price")
    private int price;
    @SerializedName("animationEffect")
    private int animationEffect;
    @SerializedName("unlockGrade")
    private int unlockGrade;
    /**
     * Only the value 1 counts as effective in isEffective; there is no raw getter for this field.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("createTime")
    private long createTime;

    /**
     * Parameters are positional and many share a type. getRealmData and realmValueOf pass values
     * in this exact order, so swapping two String parameters would still compile but would mix up
     * URLs.
     */
    public LiveTheme(int id, int userStatus, int type, int userPurchaseStatus, int weight, String name, String previewImgSmallUrl, String previewBottomImgUrl, String previewGameImgUrl, String previewBottomIconUrl, String previewTopIconUrl, String previewImgBigUrl, String msgImgCellUrl, String resourceZipPathUrl, String animationZipUrl, String previewImgBottomUrl, int purchaseType, int price, int animationEffect, int unlockGrade, int status, long createTime) {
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

    public int getId() {
        return id;
    }

    /**
     * Compares the raw code with USING's code, which is 1. A value of 0, or any other number,
     * gives false.
     */
    public boolean isUsing() {
        return userStatus == LiveThemeUseStatus.USING.getCode();
    }

    /**
     * Decoded on every call. An unknown code such as 5 falls back to NORMAL, so an unrecognised
     * server type is treated as a normal theme.
     */
    public LiveThemeType getType() {
        return LiveThemeType.codeNumOf(type);
    }

    /**
     * Compares the raw value with BUY's code 1 directly. A code of 3 therefore gives false here,
     * while LiveThemePurchaseStatus.codeNumOf(3) would give BUY.
     */
    public boolean isBuy() {
        return userPurchaseStatus == LiveThemePurchaseStatus.BUY.getCode();
    }

    public int getWeight() {
        return weight;
    }

    public String getName() {
        return name;
    }

    public String getPreviewImgSmallUrl() {
        return previewImgSmallUrl;
    }

    public String getPreviewBottomImgUrl() {
        return previewBottomImgUrl;
    }

    public String getPreviewGameImgUrl() {
        return previewGameImgUrl;
    }

    public String getPreviewBottomIconUrl() {
        return previewBottomIconUrl;
    }

    public String getPreviewTopIconUrl() {
        return previewTopIconUrl;
    }

    public String getPreviewImgBigUrl() {
        return previewImgBigUrl;
    }

    public String getMsgImgCellUrl() {
        return msgImgCellUrl;
    }

    public String getResourceZipPathUrl() {
        return resourceZipPathUrl;
    }

    public String getAnimationZipUrl() {
        return animationZipUrl;
    }

    public String getPreviewImgBottomUrl() {
        return previewImgBottomUrl;
    }

    /**
     * Decodes 0 as FREE, 1 as DIAMOND and 2 as COIN. Any other value, e.g. -1, becomes DIAMOND.
     */
    public LiveThemePurchaseType getPurchaseType() {
        return LiveThemePurchaseType.codeNumOf(purchaseType);
    }

    public int getPrice() {
        return price;
    }

    /**
     * Delegates decoding to ThemeAnimationEffect.codeNumOf, which decides how unknown codes are
     * handled.
     */
    public ThemeAnimationEffect getAnimationEffect() {
        return ThemeAnimationEffect.codeNumOf(animationEffect);
    }

    public int getUnlockGrade() {
        return unlockGrade;
    }

    /**
     * Compares against the literal 1 rather than an enum, so both 0 and 2 give false.
     */
    public boolean isEffective() {
        return status == 1;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the raw use code, whereas isUsing gives the decoded form of the same field.
     */
    public int getUserStatus() {
        return userStatus;
    }

    /**
     * Setters store raw codes unchecked and decoding happens only when read. For example,
     * setType(9) is accepted and getType later returns NORMAL.
     */
    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserPurchaseStatus(int userPurchaseStatus) {
        this.userPurchaseStatus = userPurchaseStatus;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviewImgSmallUrl(String previewImgSmallUrl) {
        this.previewImgSmallUrl = previewImgSmallUrl;
    }

    public void setPreviewBottomImgUrl(String previewBottomImgUrl) {
        this.previewBottomImgUrl = previewBottomImgUrl;
    }

    public void setPreviewGameImgUrl(String previewGameImgUrl) {
        this.previewGameImgUrl = previewGameImgUrl;
    }

    public void setPreviewBottomIconUrl(String previewBottomIconUrl) {
        this.previewBottomIconUrl = previewBottomIconUrl;
    }

    public void setPreviewTopIconUrl(String previewTopIconUrl) {
        this.previewTopIconUrl = previewTopIconUrl;
    }

    public void setPreviewImgBigUrl(String previewImgBigUrl) {
        this.previewImgBigUrl = previewImgBigUrl;
    }

    public void setMsgImgCellUrl(String msgImgCellUrl) {
        this.msgImgCellUrl = msgImgCellUrl;
    }

    public void setResourceZipPathUrl(String resourceZipPathUrl) {
        this.resourceZipPathUrl = resourceZipPathUrl;
    }

    public void setAnimationZipUrl(String animationZipUrl) {
        this.animationZipUrl = animationZipUrl;
    }

    public void setPreviewImgBottomUrl(String previewImgBottomUrl) {
        this.previewImgBottomUrl = previewImgBottomUrl;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setAnimationEffect(int animationEffect) {
        this.animationEffect = animationEffect;
    }

    public void setUnlockGrade(int unlockGrade) {
        this.unlockGrade = unlockGrade;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Passes raw field values rather than decoded enums, so codes the enums do not know survive
     * storage unchanged. The argument order must match the RealmLiveTheme constructor, because
     * most arguments share a type.
     */
    public RealmLiveTheme getRealmData() {
        return new RealmLiveTheme(id, userStatus, type, userPurchaseStatus, weight, name, previewImgSmallUrl, previewBottomImgUrl, previewGameImgUrl, previewBottomIconUrl, previewTopIconUrl, previewImgBigUrl, msgImgCellUrl, resourceZipPathUrl, animationZipUrl, previewImgBottomUrl, purchaseType, price, animationEffect, unlockGrade, status, createTime);
    }

    /**
     * Mirrors getRealmData argument for argument, reading each raw value back through the Realm
     * object's getters into the positional constructor.
     */
    public static LiveTheme realmValueOf(RealmLiveTheme realmLiveTheme) {
        return new LiveTheme(realmLiveTheme.getId(), realmLiveTheme.getUserStatus(), realmLiveTheme.getType(), realmLiveTheme.getUserPurchaseStatus(), realmLiveTheme.getWeight(), realmLiveTheme.getName(), realmLiveTheme.getPreviewImgSmallUrl(), realmLiveTheme.getPreviewBottomImgUrl(), realmLiveTheme.getPreviewGameImgUrl(), realmLiveTheme.getPreviewBottomIconUrl(), realmLiveTheme.getPreviewTopIconUrl(), realmLiveTheme.getPreviewImgBigUrl(), realmLiveTheme.getMsgImgCellUrl(), realmLiveTheme.getResourceZipPathUrl(), realmLiveTheme.getAnimationZipUrl(), realmLiveTheme.getPreviewImgBottomUrl(), realmLiveTheme.getPurchaseType(), realmLiveTheme.getPrice(), realmLiveTheme.getAnimationEffect(), realmLiveTheme.getUnlockGrade(), realmLiveTheme.getStatus(), realmLiveTheme.getCreateTime());
    }

    @Override
    public String toString() {
        // Prints raw codes rather than decoded enums and wraps Strings in single quotes. A null
        // name prints as 'null'.
        return "LiveTheme{" +
                "id=" + id +
                ", userStatus=" + userStatus +
                ", type=" + type +
                ", userPurchaseStatus=" + userPurchaseStatus +
                ", weight=" + weight +
                ", name='" + name + '\'' +
                ", previewImgSmallUrl='" + previewImgSmallUrl + '\'' +
                ", previewBottomImgUrl='" + previewBottomImgUrl + '\'' +
                ", previewGameImgUrl='" + previewGameImgUrl + '\'' +
                ", previewBottomIconUrl='" + previewBottomIconUrl + '\'' +
                ", previewTopIconUrl='" + previewTopIconUrl + '\'' +
                ", previewImgBigUrl='" + previewImgBigUrl + '\'' +
                ", msgImgCellUrl='" + msgImgCellUrl + '\'' +
                ", resourceZipPathUrl='" + resourceZipPathUrl + '\'' +
                ", animationZipUrl='" + animationZipUrl + '\'' +
                ", previewImgBottomUrl='" + previewImgBottomUrl + '\'' +
                ", purchaseType=" + purchaseType +
                ", price=" + price +
                ", animationEffect=" + animationEffect +
                ", unlockGrade=" + unlockGrade +
                ", status=" + status +
                ", createTime=" + createTime +
                '}';
    }
}
