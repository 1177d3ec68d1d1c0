/*
 * Holds one story item: its duration, picture URL, owner and user ids, nicknames, avatars and
 * storyId, all mapped from JSON, plus an int system value. The constructor sets only picUrl and
 * system and leaves the rest at 0 or null. system is the only field with a setter.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Story implements Serializable {

    private static final long serialVersionUID = 4950353011051034939L;

    @SerializedName("duration")
    private String duration;

    @SerializedName("picUrl")
    private String picUrl;

    @SerializedName("roomOwnerId")
    private int roomOwnerId;

    @SerializedName("roomOwnerNickName")
    private String roomOwnerNickName;

    @SerializedName("roomOwnerAvatar")
    private String roomOwnerAvatar;

    @SerializedName("userAvatar")
    private String userAvatar;

    @SerializedName("userId")
    private int userId;

    @SerializedName("storyId")
    private String storyId;

    @SerializedName("userNickName")
    private String userNickName;

    private int system;

    public String getDuration() {
        return duration;
    }

    public Story(String picUrl, int system) {
        this.picUrl = picUrl;
        this.system = system;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    public String getRoomOwnerNickName() {
        return roomOwnerNickName;
    }

    public String getStoryId() {
        return storyId;
    }

    public int getUserId() {
        return userId;
    }

    public String getRoomOwnerAvatar() {
        return roomOwnerAvatar;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public int getSystem() {
        return system;
    }
}
