/*
 * Read-only Gson model of a room's details: identifiers, cover and video references, status flags,
 * counters, timestamps and the owner's profile. Only ownerBlueDiamondNum has a setter, so that one
 * value can be replaced locally, while every other field is only read. toString lists every field
 * for logging.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HisRoomDetailResponse implements Serializable {

    private static final long serialVersionUID = 7096984105201672166L;

    /**
     * id is the numeric record key, while roomId is a separate string identifier. Both come from
     * the JSON.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("gameId")
    private int gameId;
    @SerializedName("roomOwnerId")
    private int roomOwnerId;
    @SerializedName("roomDescription")
    private String roomDescription;
    @SerializedName("roomCover")
    private String roomCover;
    /**
     * The JSON key is vid, stored in videoId, so getVideoId returns that key's value. fileId and
     * videoFileId are separate keys with their own values.
     */
    @SerializedName("vid")
    private String videoId;
    @SerializedName("fileId")
    private String fileId;
    /**
     * roomCoverRefreshStatus, visible, vodDeleted and status are kept as raw ints. This class
     * gives them no meaning.
     */
    @SerializedName("roomCoverRefreshStatus")
    private int roomCoverRefreshStatus;
    @SerializedName("visible")
    private int visible;
    @SerializedName("vodDeleted")
    private int vodDeleted;
    @SerializedName("videoFileId")
    private String videoFileId;
    @SerializedName("ownerVideoUrl")
    private String ownerVideoUrl;
    @SerializedName("status")
    private int status;

    @SerializedName("userCommentCount")
    private int userCommentCount;
    /**
     * userCount, likeCount, currentUserCount and themeId are boxed Integers, so each is null when
     * its key is absent. Unboxing one into an int without a check throws NullPointerException,
     * while the primitive counters simply default to 0.
     */
    @SerializedName("userCount")
    private Integer userCount;
    @SerializedName("likeCount")
    private Integer likeCount;
    /**
     * Timestamps are kept as the longs sent, with no unit conversion here.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("updateTime")
    private long updateTime;

    @SerializedName("currentUserCount")
    private Integer currentUserCount;

    @SerializedName("gameName")
    private String gameName;

    /**
     * Defaults to false when the key is missing, so absence reads the same as not following.
     */
    @SerializedName("followRoomOwner")
    private boolean followRoomOwner;

    @SerializedName("ownerBlueDiamondNum")
    private int ownerBlueDiamondNum;

    @SerializedName("commentCount")
    private int commentCount;

    @SerializedName("propsCount")
    private int propsCount;

    /**
     * The JSON key userBasicInfo maps to the owner's User profile, which is null if absent.
     */
    @SerializedName("userBasicInfo")
    private User ownerUserBasicInfo;

    @SerializedName("themeId")
    private Integer themeId;

    public User getOwnerUserBasicInfo() {
        return ownerUserBasicInfo;
    }

    public int getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getGameId() {
        return gameId;
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public String getVideoId() {
        return videoId;
    }


    public String getFileId() {
        return fileId;
    }

    public int getRoomCoverRefreshStatus() {
        return roomCoverRefreshStatus;
    }

    public int getVisible() {
        return visible;
    }

    public int getOwnerBlueDiamondNum() {
        return ownerBlueDiamondNum;
    }

    /**
     * The only setter in the class, letting code update the owner's diamond count in place.
     */
    public void setOwnerBlueDiamondNum(int ownerBlueDiamondNum) {
        this.ownerBlueDiamondNum = ownerBlueDiamondNum;
    }

    public int getVodDeleted() {
        return vodDeleted;
    }

    public String getVideoFileId() {
        return videoFileId;
    }

    public String getOwnerVideoUrl() {
        return ownerVideoUrl;
    }

    public int getStatus() {
        return status;
    }

    public int getUserCommentCount() {
        return userCommentCount;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public Integer getCurrentUserCount() {
        return currentUserCount;
    }

    public String getGameName() {
        return gameName;
    }

    public boolean isFollowRoomOwner() {
        return followRoomOwner;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPropsCount() {
        return propsCount;
    }

    public Integer getThemeId() {
        return themeId;
    }

    @Override
    public String toString() {
        // themeId prints as an empty string when null, whereas the other boxed counters print the
        // word null. ownerUserBasicInfo relies on User's own toString.
        return "HisRoomDetailResponse{" +
                "id=" + id +
                ", roomId='" + roomId + '\'' +
                ", gameId=" + gameId +
                ", roomOwnerId=" + roomOwnerId +
                ", roomDescription='" + roomDescription + '\'' +
                ", roomCover='" + roomCover + '\'' +
                ", videoId='" + videoId + '\'' +
                ", fileId='" + fileId + '\'' +
                ", roomCoverRefreshStatus=" + roomCoverRefreshStatus +
                ", visible=" + visible +
                ", vodDeleted=" + vodDeleted +
                ", videoFileId='" + videoFileId + '\'' +
                ", ownerVideoUrl='" + ownerVideoUrl + '\'' +
                ", status=" + status +
                ", userCommentCount=" + userCommentCount +
                ", userCount=" + userCount +
                ", likeCount=" + likeCount +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", currentUserCount=" + currentUserCount +
                ", gameName='" + gameName + '\'' +
                ", followRoomOwner=" + followRoomOwner +
                ", ownerBlueDiamondNum=" + ownerBlueDiamondNum +
                ", commentCount=" + commentCount +
                ", propsCount=" + propsCount +
                ", ownerUserBasicInfo=" + ownerUserBasicInfo +
                ", themeId=" + (themeId != null ? themeId : "") +
                '}';
    }
}
