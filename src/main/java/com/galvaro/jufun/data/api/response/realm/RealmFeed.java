/*
 * Holds one feed entry as a Realm-persisted object: room identity and owner, cover images,
 * counters, game and bet settings, video fields, and the owner's basic info as a linked RealmUser.
 * Rows are keyed by the int id, and the avatar and cover-image lists are stored as RealmLists of
 * RealmString objects. Instances are filled either through the all-fields constructor or field by
 * field through setters. The class does no validation or derivation of its own.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmFeed extends RealmObject {
    /**
     * Declared above the primary key but persisted like any other field. Realm names the column
     * after the field, so renaming it changes the stored schema and needs a migration.
     */
    private String location;

    private int distance;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Primary key: Realm keeps at most one row per id, so two feeds that share an id resolve to
     * the same stored row. It is the first constructor argument.
     */
    @PrimaryKey
    private int id;
    private String roomId;

    private int roomOwnerId;

    private String roomDescription;

    private String coverImageUrl;

    private int roomType;

    private int status;

    private int userCount;

    private int currentUserCount;

    private int likeCount;

    private int gameId;

    private String gameName;

    /**
     * A link to a separate RealmUser row rather than a set of copied fields. It stays null when no
     * user is set.
     */
    private RealmUser userBasicInfo;

    private boolean isHot;

    private boolean isRecent;

    private boolean isFollowing;

    /**
     * Each entry is a RealmString object rather than a plain String. On an unmanaged instance this
     * stays null until a list is assigned.
     */
    private RealmList<RealmString> avatars;

    private RealmList<RealmString> roomCoverList;

    /**
     * createTime and updateTime are long, while the other counters are int. No unit or conversion
     * is applied in this class.
     */
    private long createTime;

    private String rtmpPath;

    private int gamePreSettingId;

    private String vid;

    private String fileId;

    private int roomCoverRefreshStatus;

    /**
     * visible and vodDeleted are stored as plain ints, not booleans, and this class gives no
     * meaning to their values.
     */
    private int visible;

    private int vodDeleted;

    private int userCommentCount;

    private String ownerVideoUrl;

    private int durationInSecond;

    private long updateTime;

    private int currentUserRbCount;

    private boolean followRoomOwner;

    private int ownerBlueDiamondNum;

    private int videoStatus;

    private int hotScore;

    /**
     * No ordering between the lower and upper bound is enforced. Each setter stores its value as
     * given.
     */
    private int gameBetLowerBound;

    private int gameBetUpperBound;

    private int betType;

    /**
     * Realm needs a public no-argument constructor to create instances when reading rows, so it
     * must stay even though it sets nothing.
     */
    public RealmFeed() {
    }

    /**
     * Arguments follow field order up to gameBetUpperBound, then take distance, location and
     * betType, even though distance and location are declared first. Many neighbouring parameters
     * share the type int or String, so a swapped argument still compiles. The lists and the user
     * link are stored by reference.
     */
    public RealmFeed(int id, String roomId, int roomOwnerId, String roomDescription, String coverImageUrl, int roomType, int status, int userCount, int currentUserCount, int likeCount, int gameId, String gameName, RealmUser userBasicInfo, boolean isHot, boolean isRecent, boolean isFollowing, RealmList<RealmString> avatars, RealmList<RealmString> roomCoverList, long createTime, String rtmpPath, int gamePreSettingId, String vid, String fileId, int roomCoverRefreshStatus, int visible, int vodDeleted, int userCommentCount, String ownerVideoUrl, int durationInSecond, long updateTime, int currentUserRbCount, boolean followRoomOwner, int ownerBlueDiamondNum, int videoStatus, int hotScore, int gameBetLowerBound, int gameBetUpperBound, int distance, String location, int betType) {
        this.id = id;
        this.roomId = roomId;
        this.roomOwnerId = roomOwnerId;
        this.roomDescription = roomDescription;
        this.coverImageUrl = coverImageUrl;
        this.roomType = roomType;
        this.status = status;
        this.userCount = userCount;
        this.currentUserCount = currentUserCount;
        this.likeCount = likeCount;
        this.gameId = gameId;
        this.gameName = gameName;
        this.userBasicInfo = userBasicInfo;
        this.isHot = isHot;
        this.isRecent = isRecent;
        this.isFollowing = isFollowing;
        this.avatars = avatars;
        this.roomCoverList = roomCoverList;
        this.createTime = createTime;
        this.rtmpPath = rtmpPath;
        this.gamePreSettingId = gamePreSettingId;
        this.vid = vid;
        this.fileId = fileId;
        this.roomCoverRefreshStatus = roomCoverRefreshStatus;
        this.visible = visible;
        this.vodDeleted = vodDeleted;
        this.userCommentCount = userCommentCount;
        this.ownerVideoUrl = ownerVideoUrl;
        this.durationInSecond = durationInSecond;
        this.updateTime = updateTime;
        this.currentUserRbCount = currentUserRbCount;
        this.followRoomOwner = followRoomOwner;
        this.ownerBlueDiamondNum = ownerBlueDiamondNum;
        this.videoStatus = videoStatus;
        this.hotScore = hotScore;
        this.gameBetLowerBound = gameBetLowerBound;
        this.gameBetUpperBound = gameBetUpperBound;
        this.distance = distance;
        this.location = location;
        this.betType = betType;
    }

    public int getId() {
        return id;
    }

    /**
     * Realm does not allow changing the primary key of an object that is already stored, so set id
     * before the object is copied into Realm.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    public void setRoomOwnerId(int roomOwnerId) {
        this.roomOwnerId = roomOwnerId;
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    public void setRoomDescription(String roomDescription) {
        this.roomDescription = roomDescription;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getCurrentUserCount() {
        return currentUserCount;
    }

    public void setCurrentUserCount(int currentUserCount) {
        this.currentUserCount = currentUserCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }


    public boolean isHot() {
        return isHot;
    }

    /**
     * The accessors drop the is prefix (setHot, isHot), but the persisted field keeps the name
     * isHot. The same holds for isRecent and isFollowing.
     */
    public void setHot(boolean hot) {
        isHot = hot;
    }

    public boolean isRecent() {
        return isRecent;
    }

    public void setRecent(boolean recent) {
        isRecent = recent;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRtmpPath() {
        return rtmpPath;
    }

    public void setRtmpPath(String rtmpPath) {
        this.rtmpPath = rtmpPath;
    }

    public int getGamePreSettingId() {
        return gamePreSettingId;
    }

    public void setGamePreSettingId(int gamePreSettingId) {
        this.gamePreSettingId = gamePreSettingId;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getRoomCoverRefreshStatus() {
        return roomCoverRefreshStatus;
    }

    public void setRoomCoverRefreshStatus(int roomCoverRefreshStatus) {
        this.roomCoverRefreshStatus = roomCoverRefreshStatus;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public int getVodDeleted() {
        return vodDeleted;
    }

    public void setVodDeleted(int vodDeleted) {
        this.vodDeleted = vodDeleted;
    }

    public int getUserCommentCount() {
        return userCommentCount;
    }

    public void setUserCommentCount(int userCommentCount) {
        this.userCommentCount = userCommentCount;
    }

    public String getOwnerVideoUrl() {
        return ownerVideoUrl;
    }

    public void setOwnerVideoUrl(String ownerVideoUrl) {
        this.ownerVideoUrl = ownerVideoUrl;
    }

    public int getDurationInSecond() {
        return durationInSecond;
    }

    public void setDurationInSecond(int durationInSecond) {
        this.durationInSecond = durationInSecond;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getCurrentUserRbCount() {
        return currentUserRbCount;
    }

    public void setCurrentUserRbCount(int currentUserRbCount) {
        this.currentUserRbCount = currentUserRbCount;
    }

    /**
     * Kept separately from isFollowing; neither setter updates the other.
     */
    public boolean isFollowRoomOwner() {
        return followRoomOwner;
    }

    public void setFollowRoomOwner(boolean followRoomOwner) {
        this.followRoomOwner = followRoomOwner;
    }

    public int getOwnerBlueDiamondNum() {
        return ownerBlueDiamondNum;
    }

    public void setOwnerBlueDiamondNum(int ownerBlueDiamondNum) {
        this.ownerBlueDiamondNum = ownerBlueDiamondNum;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public int getHotScore() {
        return hotScore;
    }

    public void setHotScore(int hotScore) {
        this.hotScore = hotScore;
    }

    public int getGameBetLowerBound() {
        return gameBetLowerBound;
    }

    public void setGameBetLowerBound(int gameBetLowerBound) {
        this.gameBetLowerBound = gameBetLowerBound;
    }

    public int getGameBetUpperBound() {
        return gameBetUpperBound;
    }

    public void setGameBetUpperBound(int gameBetUpperBound) {
        this.gameBetUpperBound = gameBetUpperBound;
    }

    public RealmUser getUserBasicInfo() {
        return userBasicInfo;
    }

    public void setUserBasicInfo(RealmUser userBasicInfo) {
        this.userBasicInfo = userBasicInfo;
    }

    public RealmList<RealmString> getAvatars() {
        return avatars;
    }

    /**
     * Replaces the list reference. On an unmanaged object the caller's list itself is kept, so
     * later changes to that list show through this feed.
     */
    public void setAvatars(RealmList<RealmString> avatars) {
        this.avatars = avatars;
    }

    public RealmList<RealmString> getRoomCoverList() {
        return roomCoverList;
    }

    public void setRoomCoverList(RealmList<RealmString> roomCoverList) {
        this.roomCoverList = roomCoverList;
    }

    /**
     * The last constructor argument. Like roomType and status, it is a raw int with no accepted
     * range defined here.
     */
    public int getBetType() {
        return betType;
    }

    public void setBetType(int betType) {
        this.betType = betType;
    }
}
