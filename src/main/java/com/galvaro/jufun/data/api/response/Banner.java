/*
 * Gson fills each server field from its JSON key, and callers only read those fields afterwards.
 * The share content arrives as a nested BannerShareData object. trackPoint is the single field
 * with a setter and can be changed locally after parsing.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Banner or function entry: what it shows and where a tap leads (see BannerUtil.JumpType for type).
 * trackPoint is a local flag for the hint dot and is not sent by the server.
 */
public class Banner implements Serializable {
    private static final long serialVersionUID = -219623767492461796L;

    @SerializedName("title")
    private String title;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("photoUrl")
    private String photoUrl;

    /**
     * When the JSON has no type, it stays 0, like any missing int field.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("linkContent")
    private String linkContent;

    /**
     * The value is 0 when the response omits roomOwnerId.
     */
    @SerializedName("roomOwnerId")
    private int roomOwnerId;

    @SerializedName("share")
    private boolean share;

    /**
     * The value is null when the response has no shareData object, so check for null before
     * reading its parts, even when share is true.
     */
    @SerializedName("shareData")
    private BannerShareData shareData;

    @SerializedName("androidControllerName")
    private String androidControllerName;

    @SerializedName("buttonDesc")
    private String buttonDesc;

    @SerializedName("label")
    private String label;

    /**
     * Defaults to false after parsing. Gson would still fill it if a trackPoint key ever appeared,
     * because the default field name matches.
     */
    private boolean trackPoint;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getType() {
        return type;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    public boolean isShare() {
        return share;
    }

    public BannerShareData getShareData() {
        return shareData;
    }

    public String getAndroidControllerName() {
        return androidControllerName;
    }

    public String getButtonDesc() {
        return buttonDesc;
    }

    public String getLabel() {
        return label;
    }

    public boolean isTrackPoint() {
        return trackPoint;
    }

    public void setTrackPoint(boolean trackPoint) {
        this.trackPoint = trackPoint;
    }

}
