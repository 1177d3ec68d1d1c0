/*
 * Holds one banner entry from the server. Each private field is bound to a JSON key through
 * @SerializedName, and every field has a public getter and setter, so the object can be changed
 * after parsing. Times come in two forms: createTime and updateTime are numeric longs, while
 * validTime, invalidTime and activityTime are kept as unparsed strings.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PropsBanner implements Serializable {
    private static final long serialVersionUID = 328558285122463603L;
    /**
     * Primary key of the banner.
     */
    @SerializedName("id")
    private int id;//主键id
    /**
     * Meaning of the value is decided by the code that reads it; absent means 0.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("title")
    private String title;//标题
    @SerializedName("subTitle")
    private String subTitle;//子标题
    /**
     * Raw link payload; it is stored as a string without validation.
     */
    @SerializedName("linkContent")
    private String linkContent;
    @SerializedName("photoUrl")
    private String photoUrl;
    /**
     * Integer module code; a missing key leaves it at 0.
     */
    @SerializedName("module")
    private int module;
    /**
     * Numeric timestamps are longs, so values beyond the int range still fit.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("updateTime")
    private long updateTime;
    /**
     * Order value for sorting banners; it is only stored here, and the sorting is done by the code
     * that uses it.
     */
    @SerializedName("sortNum")
    private int sortNum;
    /**
     * Integer size code; 0 when the key is absent.
     */
    @SerializedName("sizeType")
    private int sizeType;
    /**
     * Held as an int, so a JSON number above Integer.MAX_VALUE would fail to parse.
     */
    @SerializedName("roomOwnerId")
    private int roomOwnerId;
    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives, for example a string, a number
     * as Double, a map or null.
     */
    @SerializedName("roomCover")
    private Object roomCover;
    /**
     * Text for the banner button; null when it is not sent.
     */
    @SerializedName("buttonDesc")
    private String buttonDesc;
    @SerializedName("status")
    private int status;
    /**
     * These three time fields are kept as strings exactly as received and are not converted to
     * numbers.
     */
    @SerializedName("validTime")
    private String validTime;
    @SerializedName("invalidTime")
    private String invalidTime;
    @SerializedName("label")
    private String label;
    @SerializedName("activityTime")
    private String activityTime;
    /**
     * Separate view and controller names are kept for each platform; this class treats them as
     * plain strings.
     */
    @SerializedName("iosViewName")
    private String iosViewName;
    @SerializedName("iosControllerName")
    private String iosControllerName;
    /**
     * Android-side controller name; null when the key is missing.
     */
    @SerializedName("androidControllerName")
    private String androidControllerName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getSizeType() {
        return sizeType;
    }

    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    public void setRoomOwnerId(int roomOwnerId) {
        this.roomOwnerId = roomOwnerId;
    }

    /**
     * Callers must check the runtime type before casting, since the JSON decides what it holds.
     */
    public Object getRoomCover() {
        return roomCover;
    }

    /**
     * Accepts any object, so a value set here can differ in type from what parsing produced.
     */
    public void setRoomCover(Object roomCover) {
        this.roomCover = roomCover;
    }

    public String getButtonDesc() {
        return buttonDesc;
    }

    public void setButtonDesc(String buttonDesc) {
        this.buttonDesc = buttonDesc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getIosViewName() {
        return iosViewName;
    }

    public void setIosViewName(String iosViewName) {
        this.iosViewName = iosViewName;
    }

    public String getIosControllerName() {
        return iosControllerName;
    }

    public void setIosControllerName(String iosControllerName) {
        this.iosControllerName = iosControllerName;
    }

    public String getAndroidControllerName() {
        return androidControllerName;
    }

    /**
     * Last of the paired setters; each one overwrites a single field without any checks.
     */
    public void setAndroidControllerName(String androidControllerName) {
        this.androidControllerName = androidControllerName;
    }
}
