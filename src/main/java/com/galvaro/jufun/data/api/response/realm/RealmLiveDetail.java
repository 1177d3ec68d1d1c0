/*
 * Persists the details of one live room as a Realm object keyed by an int id, including a link to
 * a RealmUser held in userBasicInfo. Every public getter and setter delegates to a
 * realmGet$/realmSet$ method that touches only the private field on an unmanaged instance, while a
 * managed Realm proxy overrides those methods to read and write the database. Instances are
 * created either empty, for Realm, or fully populated through the 17-argument constructor, which
 * assigns the fields directly. The fields themselves are declared at the end of the class.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmLiveDetailRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Counters such as userCount and likeCount are plain ints set by the caller. Nothing in this class
 * increments or validates them, so negative or stale values are stored as given.
 */
public class RealmLiveDetail extends RealmObject implements RealmLiveDetailRealmProxyInterface {

    /**
     * Realm needs this empty constructor. An instance made this way has id 0 and null strings and
     * link until they are set.
     */
    public RealmLiveDetail() {
    }

    /**
     * Stores all values straight into the fields without the realmSet$ path, which matches the
     * setters only while the object is unmanaged, as it is here. The userBasicInfo reference is
     * kept as passed and may be null, which leaves the room without a linked user.
     */
    public RealmLiveDetail(int id, String roomId, int gameId, int roomOwnerId, String roomDescription, String roomCoverUrl, String cacheLiveVideo, int liveStatus, int userCommentCount, int userCount, int likeCount, long createTime, long updateTime, RealmUser userBasicInfo, String ownerVideoUrl, int roomType, int isNoneman) {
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
        this.userBasicInfo = userBasicInfo;
        this.ownerVideoUrl = ownerVideoUrl;
        this.roomType = roomType;
        this.isNoneman = isNoneman;
    }

    /**
     * Returns the raw int stored, and no value range is enforced here.
     */
    public int getIsNoneman() {
        return realmGet$isNoneman();
    }

    public void setIsNoneman(int isNoneman) {
        realmSet$isNoneman(isNoneman);
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * Sets the primary key. Because int ids default to 0, objects copied to a Realm without a set
     * id all carry the key 0.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public String getRoomId() {
        return realmGet$roomId();
    }

    public void setRoomId(String roomId) {
        realmSet$roomId(roomId);
    }

    public int getGameId() {
        return realmGet$gameId();
    }

    public void setGameId(int gameId) {
        realmSet$gameId(gameId);
    }

    public int getRoomOwnerId() {
        return realmGet$roomOwnerId();
    }

    public void setRoomOwnerId(int roomOwnerId) {
        realmSet$roomOwnerId(roomOwnerId);
    }

    public String getRoomDescription() {
        return realmGet$roomDescription();
    }

    public void setRoomDescription(String roomDescription) {
        realmSet$roomDescription(roomDescription);
    }

    public String getCacheLiveVideo() {
        return realmGet$cacheLiveVideo();
    }

    public void setCacheLiveVideo(String cacheLiveVideo) {
        realmSet$cacheLiveVideo(cacheLiveVideo);
    }

    public int getLiveStatus() {
        return realmGet$liveStatus();
    }

    public void setLiveStatus(int liveStatus) {
        realmSet$liveStatus(liveStatus);
    }

    public int getUserCommentCount() {
        return realmGet$userCommentCount();
    }

    public void setUserCommentCount(int userCommentCount) {
        realmSet$userCommentCount(userCommentCount);
    }

    public String getOwnerVideoUrl() {
        return realmGet$ownerVideoUrl();
    }

    public void setOwnerVideoUrl(String ownerVideoUrl) {
        realmSet$ownerVideoUrl(ownerVideoUrl);
    }

    public int getUserCount() {
        return realmGet$userCount();
    }

    public void setUserCount(int userCount) {
        realmSet$userCount(userCount);
    }

    public int getLikeCount() {
        return realmGet$likeCount();
    }

    public void setLikeCount(int likeCount) {
        realmSet$likeCount(likeCount);
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public long getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(long updateTime) {
        realmSet$updateTime(updateTime);
    }

    /**
     * Returns the linked RealmUser. On a managed object this comes through the proxy as a managed
     * object, or null when no user is linked.
     */
    public RealmUser getUserBasicInfo() {
        return realmGet$userBasicInfo();
    }

    /**
     * On a managed object this runs through the proxy and so needs a write transaction, while on
     * an unmanaged one it only stores the reference.
     */
    public void setUserBasicInfo(RealmUser userBasicInfo) {
        realmSet$userBasicInfo(userBasicInfo);
    }

    public String getRoomCoverUrl() {
        return realmGet$roomCoverUrl();
    }

    public void setRoomCoverUrl(String roomCoverUrl) {
        realmSet$roomCoverUrl(roomCoverUrl);
    }

    public int getRoomType() {
        return realmGet$roomType();
    }

    public void setRoomType(int roomType) {
        realmSet$roomType(roomType);
    }

    /**
     * Field readers used by the public getters when the object is unmanaged, and a managed proxy
     * overrides each of them to read from the database.
     */
    @Override
    public String realmGet$cacheLiveVideo() {
        return cacheLiveVideo;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$gameId() {
        return gameId;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$isNoneman() {
        return isNoneman;
    }

    @Override
    public int realmGet$likeCount() {
        return likeCount;
    }

    @Override
    public int realmGet$liveStatus() {
        return liveStatus;
    }

    @Override
    public String realmGet$ownerVideoUrl() {
        return ownerVideoUrl;
    }

    @Override
    public String realmGet$roomCoverUrl() {
        return roomCoverUrl;
    }

    @Override
    public String realmGet$roomDescription() {
        return roomDescription;
    }

    @Override
    public String realmGet$roomId() {
        return roomId;
    }

    @Override
    public int realmGet$roomOwnerId() {
        return roomOwnerId;
    }

    @Override
    public int realmGet$roomType() {
        return roomType;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public RealmUser realmGet$userBasicInfo() {
        return userBasicInfo;
    }

    @Override
    public int realmGet$userCommentCount() {
        return userCommentCount;
    }

    @Override
    public int realmGet$userCount() {
        return userCount;
    }

    /**
     * Field writers used by the public setters when the object is unmanaged, and a managed proxy
     * overrides each of them to write to the database.
     */
    @Override
    public void realmSet$cacheLiveVideo(String cacheLiveVideo) {
        this.cacheLiveVideo = cacheLiveVideo;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$gameId(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isNoneman(int isNoneman) {
        this.isNoneman = isNoneman;
    }

    @Override
    public void realmSet$likeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    @Override
    public void realmSet$liveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    @Override
    public void realmSet$ownerVideoUrl(String ownerVideoUrl) {
        this.ownerVideoUrl = ownerVideoUrl;
    }

    @Override
    public void realmSet$roomCoverUrl(String roomCoverUrl) {
        this.roomCoverUrl = roomCoverUrl;
    }

    @Override
    public void realmSet$roomDescription(String roomDescription) {
        this.roomDescription = roomDescription;
    }

    @Override
    public void realmSet$roomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public void realmSet$roomOwnerId(int roomOwnerId) {
        this.roomOwnerId = roomOwnerId;
    }

    @Override
    public void realmSet$roomType(int roomType) {
        this.roomType = roomType;
    }

    @Override
    public void realmSet$updateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Keeps the reference only, and no copy of the RealmUser is made here.
     */
    @Override
    public void realmSet$userBasicInfo(RealmUser userBasicInfo) {
        this.userBasicInfo = userBasicInfo;
    }

    @Override
    public void realmSet$userCommentCount(int userCommentCount) {
        this.userCommentCount = userCommentCount;
    }

    @Override
    public void realmSet$userCount(int userCount) {
        this.userCount = userCount;
    }

    /**
     * Primary key of the stored room, the value Realm uses to identify its row.
     */
    @PrimaryKey
	private int id;
	private String roomId;
	private int gameId;
	private int roomOwnerId;
	private String roomDescription;
	private String roomCoverUrl;
	private String cacheLiveVideo;
	private int liveStatus;
	private int userCommentCount;
	private int userCount;
	private int likeCount;
	private long createTime;
	private long updateTime;
	/**
	 * A link to another Realm object rather than an embedded copy of its fields.
	 */
	private RealmUser userBasicInfo;
	private String ownerVideoUrl;
	private int roomType;
	private int isNoneman;

}
