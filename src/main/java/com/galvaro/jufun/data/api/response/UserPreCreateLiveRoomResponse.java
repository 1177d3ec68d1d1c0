/*
 * Carries the server's reply to a pre-create live room request, decoded by Gson, with each private
 * field bound to the JSON key in its annotation, often under a different Java name. Callers read
 * it through getters; privateRoomId is the only field with a setter. getRoomType turns the raw
 * room type number into a PreCreateLiveRoomType through that type's codeNumOf, so the int itself
 * is never exposed.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPreCreateLiveRoomResponse implements Serializable {
    /**
     * This fixed serialVersionUID keeps Java-serialized instances readable after field changes, as
     * long as the value stays the same.
     */
    private static final long serialVersionUID = -6804845013678796375L;

    @SerializedName("openAllLiveStatus")
    private int userLivePermision;

    @SerializedName("openAllLiveStatusMsg")
    private String livePermisionMsg;

    @SerializedName("privatePath")
    private String privateRtmpPath;

    @SerializedName("privateVid")
    private String privateVideoId;

    @SerializedName("privateRoomId")
    private String privateRoomId;

    @SerializedName("roomId")
    private String roomId;

    @SerializedName("roomType")
    private int roomType;

    @SerializedName("path")
    private String rtmpPath;

    /**
     * The JSON key is spelled promptTitile and must match the server exactly; the Java field name
     * can change freely while the annotation stays.
     */
    @SerializedName("promptTitile")
    private String promptTitle;

    @SerializedName("promptDesc")
    private String promptDesc;

    /**
     * The Integer fields from here down stay null when their key is missing from the JSON, so
     * callers can tell an absent value from zero; the int fields fall back to 0 instead.
     */
    @SerializedName("lastSecond")
    private Integer lastSecond;

    @SerializedName("promptTime")
    private String promptTime;

    @SerializedName("frozenHour")
    private Integer frozenHour;

    @SerializedName("videoInitBitrate")
    private Integer videoInitBitrate;

    @SerializedName("videoMaxBitrate")
    private Integer videoMaxBitrate;

    @SerializedName("videoMinBitrate")
    private Integer videoMinBitrate;

    @SerializedName("videoDimension")
    private Integer videoDimension;

    @SerializedName("hbSec")
    private Integer liveRoomPingTimes;

    @SerializedName("vid")
    private String videoId;

    public int getUserLivePermision() {
        return userLivePermision;
    }

    public String getLivePermisionMsg() {
        return livePermisionMsg;
    }

    public String getPrivateRtmpPath() {
        return privateRtmpPath;
    }

    public String getPrivateVideoId() {
        return privateVideoId;
    }

    public String getPrivateRoomId() {
        return privateRoomId;
    }

    public void setPrivateRoomId(String privateRoomId) {
        this.privateRoomId = privateRoomId;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Each call runs the lookup again on the stored number instead of caching the enum.
     */
    public PreCreateLiveRoomType getRoomType() {
        return PreCreateLiveRoomType.codeNumOf(roomType);
    }

    public String getRtmpPath() {
        return rtmpPath;
    }

    public String getPromptTitle() {
        return promptTitle;
    }

    public String getPromptDesc() {
        return promptDesc;
    }

    public Integer getLastSecond() {
        return lastSecond;
    }

    public String getPromptTime() {
        return promptTime;
    }

    public Integer getFrozenHour() {
        return frozenHour;
    }

    public Integer getVideoInitBitrate() {
        return videoInitBitrate;
    }

    public Integer getVideoMaxBitrate() {
        return videoMaxBitrate;
    }

    public Integer getVideoMinBitrate() {
        return videoMinBitrate;
    }

    public Integer getVideoDimension() {
        return videoDimension;
    }

    public Integer getLiveRoomPingTimes() {
        return liveRoomPingTimes;
    }

    public String getVideoId() {
        return videoId;
    }

}
