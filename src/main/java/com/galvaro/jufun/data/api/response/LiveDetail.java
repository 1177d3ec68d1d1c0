/*
 * Snapshot of one live room, filled by Gson from JSON keys that partly differ from the field
 * names, and copied to and from a RealmLiveDetail for local storage. getRealmData builds the
 * storage form and realmValueOf rebuilds this one. Each converts the nested User through that
 * class's own realm conversion and passes null through when no user is present. Apart from
 * setUserBasicInfo, no method changes a field after construction. The room type is kept as a raw
 * int and turned into a LiveRoomType on every read.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmLiveDetail;

import java.io.Serializable;

public class LiveDetail implements Serializable {

    /**
     * Fixed so the stream ID of Java-serialized instances does not shift with the class shape;
     * serializing an instance also serializes the non-transient userBasicInfo it holds.
     */
    private static final long serialVersionUID = 3285582845126463603L;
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
    private String roomCoverUrl;
    @SerializedName("video")
    private String cacheLiveVideo;
    /**
     * Raw status code from the "status" key; nothing in this class interprets its values.
     */
    @SerializedName("status")
    private int liveStatus;
    @SerializedName("userCommentCount")
    private int userCommentCount;
    @SerializedName("userCount")
    private int userCount;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("updateTime")
    private long updateTime;
    @SerializedName("ownerVideoUrl")
    private String ownerVideoUrl;
    @SerializedName("userBasicInfo")
    private User userBasicInfo;
    @SerializedName("roomType")
    private int roomType;
    @SerializedName("isNoneman")
    private int isNoneman;          // 是否空房

    /**
     * Gson can call this reflectively before filling fields, so any key missing from the JSON
     * leaves its field at the Java default, such as 0 or null.
     */
    private LiveDetail() {}

    /**
     * Several neighbouring parameters share a type, such as the String ids and URLs and the int
     * counters, so swapped arguments compile without complaint. Note that ownerVideoUrl comes
     * before userBasicInfo here, the reverse of RealmLiveDetail's order.
     */
    public LiveDetail(int id, String roomId, int gameId, int roomOwnerId, String roomDescription,
                      String roomCoverUrl, String cacheLiveVideo, int liveStatus,
                      int userCommentCount, int userCount, int likeCount, long createTime,
                      long updateTime, String ownerVideoUrl, User userBasicInfo,
                      int roomType, int isNoneman) {
        this.id = id;
        this.roomId = roomId;
        this.gameId = gameId;
        this.roomOwnerId = roomOwnerId;
        this.roomDescription = roomDescription;
        this.roomCoverUrl = roomCoverUrl;
        this.cacheLiveVideo = cacheLiveVideo;
        this.liveStatus = liveStatus;
        this.userCommentCount = userCommentCount;
        this.userCount = userCount;
        this.likeCount = likeCount;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.ownerVideoUrl = ownerVideoUrl;
        this.userBasicInfo = userBasicInfo;
        this.roomType = roomType;
        this.isNoneman = isNoneman;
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

    public String getRoomCoverUrl() {
        return roomCoverUrl;
    }

    public String getCacheLiveVideo() {
        return cacheLiveVideo;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getUserCommentCount() {
        return userCommentCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getOwnerVideoUrl() {
        return ownerVideoUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public User getUserBasicInfo() {
        return userBasicInfo;
    }

    public void setUserBasicInfo(User userBasicInfo) {
        this.userBasicInfo = userBasicInfo;
    }

    /**
     * Converts the stored int on each call through LiveRoomType.codeNumOf: 1 gives NORMAL_PRIVATE,
     * while an unknown code such as 7 falls back to NORMAL instead of failing.
     */
    public LiveRoomType getRoomType() {
        return LiveRoomType.codeNumOf(roomType);
    }

    public int getIsNoneman() {
        return isNoneman;
    }

    /**
     * Copies every value into the storage form. The user is converted with User.getRealmData, or
     * stays null, and is placed before ownerVideoUrl, matching RealmLiveDetail's argument order
     * rather than this class's constructor.
     */
    public RealmLiveDetail getRealmData() {
        return new RealmLiveDetail(id, roomId, gameId, roomOwnerId, roomDescription, roomCoverUrl,
                cacheLiveVideo, liveStatus, userCommentCount, userCount, likeCount, createTime,
                updateTime, userBasicInfo != null ? userBasicInfo.getRealmData() : null,
                ownerVideoUrl, roomType, isNoneman);
    }

    /**
     * Inverse of getRealmData. The argument must be non-null because its getters are called
     * directly, but a null nested user simply yields a null userBasicInfo.
     */
    public static LiveDetail realmValueOf(RealmLiveDetail realmLiveDetail) {
        return new LiveDetail(realmLiveDetail.getId(), realmLiveDetail.getRoomId(),
                realmLiveDetail.getGameId(), realmLiveDetail.getRoomOwnerId(),
                realmLiveDetail.getRoomDescription(), realmLiveDetail.getRoomCoverUrl(),
                realmLiveDetail.getCacheLiveVideo(), realmLiveDetail.getLiveStatus(),
                realmLiveDetail.getUserCommentCount(), realmLiveDetail.getUserCount(),
                realmLiveDetail.getLikeCount(), realmLiveDetail.getCreateTime(),
                realmLiveDetail.getUpdateTime(), realmLiveDetail.getOwnerVideoUrl(),
                realmLiveDetail.getUserBasicInfo() != null ? User.realmValueOf(realmLiveDetail.getUserBasicInfo()) : null,
                realmLiveDetail.getRoomType(), realmLiveDetail.getIsNoneman());
    }
}
