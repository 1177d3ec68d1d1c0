/*
 * Holds one live-room feed entry and converts it between three forms. Gson fills it from JSON
 * through the @SerializedName keys. getRealmData builds a RealmFeed for local storage, and
 * realmValueOf turns a stored RealmFeed back into a Feed through Builder, whose createFeed calls
 * the long positional constructor. The two getRealmData overloads differ only in how they set the
 * hot, recent and following tab flags. A few fields never reach Realm or the constructor, so they
 * are lost on a storage round trip.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.realm.RealmFeed;
import com.galvaro.jufun.data.api.response.realm.RealmString;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable and Cloneable. Because clone relies on Object.clone, it makes a shallow
 * copy: lists and the User object stay shared between the original and the copy.
 */
public class Feed implements Serializable, Cloneable {
    /**
     * Fixed serial version. Changing it makes instances serialized before the change fail to
     * deserialize.
     */
    private static final long serialVersionUID = -8513025059006279048L;

    private boolean isFirstPage = true; // 辅助判断，当前页面是否是第一页

    @SerializedName(value = "id")
    private int id;

    @SerializedName(value = "roomId")
    private String roomId;

    @SerializedName(value = "roomOwnerId")
    private int roomOwnerId;

    @SerializedName(value = "roomDescription")
    private String roomDescription;

    /**
     * The JSON key "roomCover" fills this field, not a key named after the field.
     */
    @SerializedName(value = "roomCover")
    private String coverImageUrl;

    /**
     * Kept as the raw int code. getRoomType converts it to LiveRoomType on each call, and
     * setRoomType accepts the raw code.
     */
    @SerializedName(value = "roomType")
    private int roomType;

    @SerializedName(value = "status")
    private int status;

    @SerializedName(value = "gameId")
    private int gameId;

    @SerializedName(value = "userCount")
    private int userCount;

    @SerializedName(value = "currentUserCount")
    private int currentUserCount;

    @SerializedName(value = "likeCount")
    private int likeCount;

    @SerializedName(value = "gameName")
    private String gameName;

    @SerializedName(value = "userBasicInfo")
    private User userBasicInfo;

    @SerializedName(value = "avatars")
    private List<String> avatars;

    @SerializedName(value = "roomCoverList")
    private List<String> roomCoverList;
    // 房间创建时间
    @SerializedName(value = "createTime")
    private long createTime;

    /**
     * The JSON key "path" fills this field.
     */
    @SerializedName(value = "path")
    private String rtmpPath;

    /**
     * A primitive int cannot hold null. When the JSON value is null, Gson skips the field, so it
     * keeps the value 0 instead.
     */
    @SerializedName(value = "gamePreSettingId")
    private int gamePreSettingId; // [null] 游戏预设ID

    @SerializedName(value = "vid")
    private String vid;

    @SerializedName(value = "fileId")
    private String fileId;

    @SerializedName(value = "roomCoverRefreshStatus")
    private int roomCoverRefreshStatus; // 房间封面上次刷新状态

    @SerializedName(value = "visible")
    private int visible;

    @SerializedName(value = "vodDeleted")
    private int vodDeleted;


    @SerializedName(value = "userCommentCount")
    private int userCommentCount;

    /**
     * The short JSON key "ss" is the only source of this value. It is not a constructor parameter
     * and is not passed to RealmFeed, so a Feed restored by realmValueOf has it as null.
     */
    @SerializedName(value = "ss")
    private String liveScreenshotUri; //当前直播截屏图片

    /**
     * Has no JSON key and is not stored in Realm. Only setShowCoverUri fills it.
     */
    private String showCoverUri;        //当前显示的封面图片

    @SerializedName(value = "ownerVideoUrl")
    private String ownerVideoUrl; //当前回放视频

    @SerializedName(value = "durationInSecond")
    private int durationInSecond; // 时长

    @SerializedName(value = "updateTime")
    private long updateTime;

    @SerializedName(value = "currentUserRbCount")
    private int currentUserRbCount;

    /**
     * Only Gson fills this field. There is no setter, no constructor parameter and no RealmFeed
     * argument for it, so Feeds built through Builder or realmValueOf hold 0.
     */
    @SerializedName("isNoneman")
    private int isNoneman;

    @SerializedName("followRoomOwner")
    private boolean followRoomOwner;
    @SerializedName("ownerBlueDiamondNum")
    private int ownerBlueDiamondNum; // 蓝钻数量

    /**
     * A boxed Integer so that a missing or null JSON value stays null. getRealmData stores null as
     * 0.
     */
    @SerializedName("videoStatus")
    private Integer videoStatus;

    @SerializedName("hotScore")
    private int hotScore; // 热门得分

    @SerializedName("gameBetLowerBound")
    private int gameBetLowerBound;

    @SerializedName("gameBetUpperBound")
    private int gameBetUpperBound;

    @SerializedName("distance")
    private int distance;

    /**
     * Like isNoneman, only Gson fills this field. It is not copied to Realm and Builder does not
     * restore it.
     */
    @SerializedName("bufferTimeMax")
    private int bufferTimeMax;

    @SerializedName("location")
    private String location;

    @SerializedName("betType")
    private int betType;

    /**
     * Positional constructor with many same-typed int and String parameters, so swapped arguments
     * compile without error. The order here puts gameId right after status, while the RealmFeed
     * call in getRealmData puts gameId after likeCount; check each call site when adding or moving
     * a parameter.
     */
    public Feed(int id, String roomId, int roomOwnerId, String roomDescription, String coverImageUrl,
                int roomType, int status, int gameId, int userCount, int currentUserCount, int likeCount,
                String gameName, User userBasicInfo, List<String> avatars, List<String> roomCoverList,
                long createTime, String rtmpPath, int gamePreSettingId, String vid, String fileId,
                int roomCoverRefreshStatus, int visible, int vodDeleted, int userCommentCount,
                String ownerVideoUrl, int durationInSecond, long updateTime, int currentUserRbCount,
                boolean followRoomOwner, int ownerBlueDiamondNum, Integer videoStatus, int hotScore,
                int gameBetLowerBound, int gameBetUpperBound, int distance, String location, int betType) {
        this.id = id;
        this.roomId = roomId;
        this.roomOwnerId = roomOwnerId;
        this.roomDescription = roomDescription;
        this.coverImageUrl = coverImageUrl;
        this.roomType = roomType;
        this.status = status;
        this.gameId = gameId;
        this.userCount = userCount;
        this.currentUserCount = currentUserCount;
        this.likeCount = likeCount;
        this.gameName = gameName;
        this.userBasicInfo = userBasicInfo;
        // Stores the caller's list reference without copying it, so later changes to that list
        // show up in this Feed.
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

    /**
     * Local paging flag. It is not sent to or read from the server by this class, and not stored
     * in Realm.
     */
    public boolean isFirstPage() {
        return isFirstPage;
    }

    public void setFirstPage(boolean firstPage) {
        isFirstPage = firstPage;
    }

    public User getUserBasicInfo() {
        return userBasicInfo;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    /**
     * Returns the value from the JSON key "roomCover".
     */
    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public int getStatus() {
        return status;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getCurrentUserCount() {
        return currentUserCount;
    }

    public int getGameId() {
        return gameId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getGameName() {
        return gameName;
    }

    /**
     * Returns the internal list, not a copy. It can be null when the JSON has no "avatars" key or
     * the constructor received null.
     */
    public List<String> getAvatars() {
        return avatars;
    }

    /**
     * Returns the value from the JSON key "path".
     */
    public String getRtmpPath() {
        return rtmpPath;
    }

    public long getCreateTime() {
        return createTime;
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

    /**
     * Only set from the JSON key "ss". There is no setter.
     */
    public String getLiveScreenshotUri() {
        return liveScreenshotUri;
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

    public Integer getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(Integer videoStatus) {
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

    /**
     * Returns the internal list. It may be null, in the same cases as getAvatars.
     */
    public List<String> getRoomCoverList() {
        return roomCoverList;
    }

    public void setRoomCoverList(List<String> roomCoverList) {
        this.roomCoverList = roomCoverList;
    }

    /**
     * Non-zero only for a Feed that Gson filled.
     */
    public int getBufferTimeMax() {
        return bufferTimeMax;
    }

    /**
     * The only way to give showCoverUri a value. The value is not copied to Realm.
     */
    public void setShowCoverUri(String showCoverUri) {
        this.showCoverUri = showCoverUri;
    }

    public String getShowCoverUri() {
        return showCoverUri;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Converts on each call, using LiveRoomType.codeNumOf on the raw roomType code.
     */
    public LiveRoomType getRoomType() {
        return LiveRoomType.codeNumOf(roomType);
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getBetType() {
        return betType;
    }

    public void setBetType(int betType) {
        this.betType = betType;
    }

    /**
     * Only a Feed that Gson filled can return a non-zero value here.
     */
    public int getIsNoneman() {
        return isNoneman;
    }

    // Realm 相关方法
    public RealmFeed getRealmData(FeedType liveTabType, RealmFeed oldRealmFeed) {
        // Each flag records one tab that this room has been loaded under. All three start false.
        boolean isHot = false;
        boolean isRecent = false;
        boolean isFollowing = false;

        // Keeps the flags of the existing stored record, so loading the same room under a second
        // tab adds a flag instead of replacing the first one.
        if (oldRealmFeed != null) {
            isHot = oldRealmFeed.isHot();
            isRecent = oldRealmFeed.isRecent();
            isFollowing = oldRealmFeed.isFollowing();
        }

        // Sets the flag for the current tab. For example, with old isHot true and liveTabType
        // RECENT, the result has isHot true, isRecent true, and isFollowing copied from old. A
        // value not listed in a case adds no flag. Switching on an enum throws
        // NullPointerException if liveTabType is null.
        switch (liveTabType) {
            case HOT:
                isHot = true;
                break;
            case RECENT:
                isRecent = true;
                break;
            case FOLLOW:
                isFollowing = true;
                break;
        }

        // Realm stores each avatar string in a RealmString wrapper. A null list becomes an empty
        // RealmList, so a null avatars value comes back from realmValueOf as an empty list.
        RealmList<RealmString> realmAvatars = new RealmList<>();
        if (avatars != null) {
            Stream.of(avatars)
                    .forEach(avatar -> realmAvatars.add(new RealmString(avatar)));
        }

        // Converts the cover list the same way as the avatars: each string is wrapped, and null
        // becomes empty.
        RealmList<RealmString> realRoomCoverList = new RealmList<>();
        if (roomCoverList != null) {
            Stream.of(roomCoverList)
                    .forEach(roomCover -> realRoomCoverList.add(new RealmString(roomCover)));
        }

        // Passes fields positionally in RealmFeed's own order, which differs from the Feed
        // constructor order. userBasicInfo is converted through its own getRealmData, or null is
        // passed when it is absent. A null videoStatus is stored as 0. isFirstPage,
        // liveScreenshotUri, showCoverUri, isNoneman and bufferTimeMax are not passed.
        return new RealmFeed(id, roomId, roomOwnerId, roomDescription, coverImageUrl, roomType,
                status, userCount, currentUserCount, likeCount, gameId, gameName,
                userBasicInfo != null ? userBasicInfo.getRealmData() : null,
                isHot, isRecent, isFollowing, realmAvatars, realRoomCoverList, createTime, rtmpPath, gamePreSettingId,
                vid, fileId, roomCoverRefreshStatus, visible, vodDeleted, userCommentCount, ownerVideoUrl,
                durationInSecond, updateTime, currentUserRbCount, followRoomOwner,
                ownerBlueDiamondNum, videoStatus == null ? 0 : videoStatus, hotScore,
                gameBetLowerBound, gameBetUpperBound, distance, location, betType);
    }

    /**
     * Builds the same RealmFeed as the tab-aware overload, but sets all three tab flags to false
     * and does not read them from any existing record.
     */
    public RealmFeed getRealmData() {
        RealmList<RealmString> realmAvatars = new RealmList<>();
        if (avatars != null) {
            Stream.of(avatars)
                    .forEach(avatar -> realmAvatars.add(new RealmString(avatar)));
        }

        RealmList<RealmString> realRoomCoverList = new RealmList<>();
        if (roomCoverList != null) {
            Stream.of(roomCoverList)
                    .forEach(roomCover -> realRoomCoverList.add(new RealmString(roomCover)));
        }

        // Apart from the three false tab flags, the argument list matches the one in
        // getRealmData(FeedType, RealmFeed).
        return new RealmFeed(id, roomId, roomOwnerId, roomDescription, coverImageUrl, roomType,
                status, userCount, currentUserCount, likeCount, gameId, gameName,
                userBasicInfo != null ? userBasicInfo.getRealmData() : null,
                false, false, false, realmAvatars, realRoomCoverList, createTime, rtmpPath, gamePreSettingId,
                vid, fileId, roomCoverRefreshStatus, visible, vodDeleted, userCommentCount, ownerVideoUrl,
                durationInSecond, updateTime, currentUserRbCount, followRoomOwner,
                ownerBlueDiamondNum, videoStatus == null ? 0 : videoStatus, hotScore,
                gameBetLowerBound, gameBetUpperBound, distance, location, betType);
    }

    /**
     * Rebuilds a Feed from a stored RealmFeed. Unwrapped lists are copied into new ArrayLists, and
     * the other values go through Builder.
     */
    public static Feed realmValueOf(RealmFeed realmFeed) {
        // Both lists start empty and are always non-null, so the result never has a null avatars
        // or roomCoverList.
        List<String> avatars = new ArrayList<>();
        List<String> roomCoverList = new ArrayList<>();
        // An exception while copying the lists is printed and swallowed. The list being copied
        // keeps the strings added before the failure. A null realmFeed is caught here as well, but
        // then throws at the first builder call below.
        try {
            if (realmFeed.getAvatars() != null) {
                Stream.of(realmFeed.getAvatars())
                        .forEach(realmAvatars -> avatars.add(realmAvatars.getValue()));
            }
            if (realmFeed.getRoomCoverList() != null) {
                Stream.of(realmFeed.getRoomCoverList())
                        .forEach(roomCover -> roomCoverList.add(roomCover.getValue()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Restores each field that Builder supports. userBasicInfo is rebuilt with
        // User.realmValueOf only when it is present. Fields Builder lacks keep their defaults:
        // isNoneman and bufferTimeMax are 0, liveScreenshotUri and showCoverUri are null, and
        // isFirstPage is true.
        return new Builder().setRoomDescription(realmFeed.getRoomDescription())
                .setCoverImageUrl(realmFeed.getCoverImageUrl())
                .setRoomType(realmFeed.getRoomType())
                .setCurrentUserCount(realmFeed.getCurrentUserCount())
                .setGameId(realmFeed.getGameId())
                .setRoomId(realmFeed.getRoomId())
                .setGameName(realmFeed.getGameName())
                .setId(realmFeed.getId())
                .setRoomOwnerId(realmFeed.getRoomOwnerId())
                .setUserCount(realmFeed.getUserCount())
                .setStatus(realmFeed.getStatus())
                .setLikeCount(realmFeed.getLikeCount())
                .setUserBasicInfo(realmFeed.getUserBasicInfo() != null ?
                        User.realmValueOf(realmFeed.getUserBasicInfo()) : null)
                .setRtmpPath(realmFeed.getRtmpPath())
                .setAvatars(avatars)
                .setCreateTime(realmFeed.getCreateTime())
                .setRoomCoverList(roomCoverList)
                .setGamePreSettingId(realmFeed.getGamePreSettingId())
                .setVid(realmFeed.getVid())
                .setFileId(realmFeed.getFileId())
                .setRoomCoverRefreshStatus(realmFeed.getRoomCoverRefreshStatus())
                .setVisible(realmFeed.getVisible())
                .setVodDeleted(realmFeed.getVodDeleted())
                .setUserCommentCount(realmFeed.getUserCommentCount())
                .setOwnerVideoUrl(realmFeed.getOwnerVideoUrl())
                .setDurationInSecond(realmFeed.getDurationInSecond())
                .setUpdateTime(realmFeed.getUpdateTime())
                .setCurrentUserRbCount(realmFeed.getCurrentUserRbCount())
                .setFollowRoomOwner(realmFeed.isFollowRoomOwner())
                .setOwnerBlueDiamondNum(realmFeed.getOwnerBlueDiamondNum())
                .setVideoStatus(realmFeed.getVideoStatus())
                .setHotScore(realmFeed.getHotScore())
                .setGameBetLowerBound(realmFeed.getGameBetLowerBound())
                .setGameBetUpperBound(realmFeed.getGameBetUpperBound())
                .setDistance(realmFeed.getDistance())
                .setLocation(realmFeed.getLocation())
                .setBetType(realmFeed.getBetType())
                .createFeed();
    }

    // Builder 模式
    public static class Builder {
        /**
         * Each builder field starts at its Java default (0, false or null), and createFeed passes
         * any field that was never set with that default value.
         */
        private int id;
        private String roomId;
        private int roomOwnerId;
        private String roomDescription;
        private String coverImageUrl;
        private int status;
        private int userCount;
        private int currentUserCount;
        private int likeCount;
        private int gameId;
        private String gameName;
        private User userBasicInfo;
        private List<String> avatars;
        private List<String> roomCoverList;
        private long createTime;
        private int distance;
        private String location;
        private String rtmpPath;
        private int roomType;
        private int gamePreSettingId;
        private String vid;
        private String fileId;
        private int roomCoverRefreshStatus;
        private int visible;
        private int vodDeleted;
        private int userCommentCount;
        private String ownerVideoUrl;
        private int durationInSecond;
        private long updateTime;
        private int currentUserRbCount;
        private boolean followRoomOwner;
        private int ownerBlueDiamondNum;
        /**
         * Stays null unless a value is set, and the Feed receives null in that case.
         */
        private Integer videoStatus;
        private int hotScore;
        private int gameBetLowerBound;
        private int gameBetUpperBound;
        private int betType;

        public Builder setGamePreSettingId(int gamePreSettingId) {
            this.gamePreSettingId = gamePreSettingId;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder setVid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder setFileId(String fileId) {
            this.fileId = fileId;
            return this;
        }

        public Builder setRoomCoverRefreshStatus(int roomCoverRefreshStatus) {
            this.roomCoverRefreshStatus = roomCoverRefreshStatus;
            return this;
        }

        public Builder setVisible(int visible) {
            this.visible = visible;
            return this;
        }

        public Builder setVodDeleted(int vodDeleted) {
            this.vodDeleted = vodDeleted;
            return this;
        }

        public Builder setUserCommentCount(int userCommentCount) {
            this.userCommentCount = userCommentCount;
            return this;
        }

        public Builder setOwnerVideoUrl(String ownerVideoUrl) {
            this.ownerVideoUrl = ownerVideoUrl;
            return this;
        }

        public Builder setDurationInSecond(int durationInSecond) {
            this.durationInSecond = durationInSecond;
            return this;
        }

        public Builder setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        public Builder setCurrentUserRbCount(int currentUserRbCount) {
            this.currentUserRbCount = currentUserRbCount;
            return this;
        }

        public Builder setFollowRoomOwner(boolean followRoomOwner) {
            this.followRoomOwner = followRoomOwner;
            return this;
        }

        public Builder setOwnerBlueDiamondNum(int ownerBlueDiamondNum) {
            this.ownerBlueDiamondNum = ownerBlueDiamondNum;
            return this;
        }

        public Builder setVideoStatus(Integer videoStatus) {
            this.videoStatus = videoStatus;
            return this;
        }

        public Builder setHotScore(int hotScore) {
            this.hotScore = hotScore;
            return this;
        }

        public Builder setGameBetLowerBound(int gameBetLowerBound) {
            this.gameBetLowerBound = gameBetLowerBound;
            return this;
        }

        public Builder setGameBetUpperBound(int gameBetUpperBound) {
            this.gameBetUpperBound = gameBetUpperBound;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setRoomOwnerId(int roomOwnerId) {
            this.roomOwnerId = roomOwnerId;
            return this;
        }

        public Builder setRoomDescription(String roomDescription) {
            this.roomDescription = roomDescription;
            return this;
        }

        public Builder setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setUserCount(int userCount) {
            this.userCount = userCount;
            return this;
        }

        public Builder setCurrentUserCount(int currentUserCount) {
            this.currentUserCount = currentUserCount;
            return this;
        }

        public Builder setLikeCount(int likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        public Builder setGameId(int gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setGameName(String gameName) {
            this.gameName = gameName;
            return this;
        }

        public Builder setUserBasicInfo(User userBasicInfo) {
            this.userBasicInfo = userBasicInfo;
            return this;
        }

        /**
         * Keeps the caller's list reference. The Feed built from this builder shares the list, and
         * so does any other Feed built from the same builder.
         */
        public Builder setAvatars(List<String> avatars) {
            this.avatars = avatars;
            return this;
        }

        /**
         * Stores the reference without copying it, in the same way as setAvatars.
         */
        public Builder setRoomCoverList(List<String> roomCoverList) {
            this.roomCoverList = roomCoverList;
            return this;
        }

        public Builder setCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder setDistance(int distance) {
            this.distance = distance;
            return this;
        }

        public Builder setRtmpPath(String rtmpPath) {
            this.rtmpPath = rtmpPath;
            return this;
        }

        public Builder setRoomType(int roomType) {
            this.roomType = roomType;
            return this;
        }

        public Builder setBetType(int betType) {
            this.betType = betType;
            return this;
        }

        /**
         * Each call builds a new Feed from the builder's current values, so one builder can be
         * reused or changed between calls. Its argument order must match the Feed constructor.
         */
        public Feed createFeed() {
            return new Feed(id, roomId, roomOwnerId, roomDescription, coverImageUrl, roomType,
                    status, gameId, userCount, currentUserCount, likeCount, gameName, userBasicInfo,
                    avatars, roomCoverList, createTime, rtmpPath, gamePreSettingId, vid, fileId, roomCoverRefreshStatus,
                    visible, vodDeleted, userCommentCount, ownerVideoUrl, durationInSecond, updateTime, currentUserRbCount,
                    followRoomOwner, ownerBlueDiamondNum, videoStatus, hotScore, gameBetLowerBound, gameBetUpperBound,
                    distance, location, betType);
        }
    }

    /**
     * Feed implements Cloneable, so super.clone() does not throw here and the catch is not
     * reached. The copy shares avatars, roomCoverList and userBasicInfo with the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        // The declared return type is Object, so callers must cast the result to Feed.
        return o;
    }
}
