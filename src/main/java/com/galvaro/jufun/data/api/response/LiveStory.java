/*
 * Mutable record of one story: its id string, a user id, the room owner's id and nickname, a
 * picture URL and a creation time. It has no SerializedName annotations, so if Gson fills it, the
 * JSON keys must equal the field names. Unlike LiveDetail, createTime here is a String, so time
 * arithmetic needs it parsed first.
 */
package com.galvaro.jufun.data.api.response;

public class LiveStory {
    private String storyId;
    private int userId;
    private int roomOwnerId;
    private String picUrl;
    private String roomOwnerNickName;
    private String createTime;

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    public void setRoomOwnerId(int roomOwnerId) {
        this.roomOwnerId = roomOwnerId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getRoomOwnerNickName() {
        return roomOwnerNickName;
    }

    public void setRoomOwnerNickName(String roomOwnerNickName) {
        this.roomOwnerNickName = roomOwnerNickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
