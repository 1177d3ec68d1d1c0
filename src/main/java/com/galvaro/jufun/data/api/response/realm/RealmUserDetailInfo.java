/*
 * Describes one user's profile as a Realm object keyed by id. It holds a link to the basic user
 * record, follow and fan counts, relation codes, distance and the current room, plus links to an
 * album list, a cover list and an account record. It has no behaviour of its own: callers fill it
 * through the constructor or setters, and Realm stores the linked objects together with it. The
 * nested RealmUserAccount lives in its own table with its own primary key, so saving this object
 * also writes that account row.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmUserDetailInfo extends RealmObject {
    @PrimaryKey
    private int id; // 主键

    /**
     * This is a link to another Realm object, not an embedded copy. Deleting this detail object
     * leaves the linked user in place, because Realm does not cascade deletes.
     */
    private RealmUser userBasicInfo; //User model

    private int liveCount; //开播次数

    private int liveVisibleCount; //可观看直播次数

    private int followCount; //关注数

    private int fans; //粉丝数

    private int relation; //对他人关系

    private int otherToMineRelation;//他人对我的关系（互相关注或别人关注我）

    private int distance;//距离

    /**
     * Realm String fields are nullable by default, so readers should expect null here when no room
     * is set.
     */
    private String roomId; //当前所在直播的房间Id

    /**
     * On a managed object Realm returns a non-null list. On an unmanaged one built with the
     * no-argument constructor, this stays null until set.
     */
    private RealmList<RealmAlbum> userAlbum;//照片墙。

    private RealmUserAccount userAccount;

    private int status; //在线状态

    /**
     * The stored column is named isPopular while the accessors are isPopular() and setPopular(),
     * so Realm queries must use the field name isPopular.
     */
    private boolean isPopular;//是否网络红人

    private RealmList<RealmString> userCoverList; //网络红人封面

    private boolean kickOut;//是否是被踢后，仍可进入房间

    private boolean privilegeRed;

    private int trumpet;//小、大喇叭

    public RealmUserDetailInfo() {
    }

    /**
     * Arguments are positional, and the run of int counts and the trailing booleans can be swapped
     * without a compile error. Match this parameter order exactly.
     */
    public RealmUserDetailInfo(int id, RealmUser userBasicInfo, int liveCount, int liveVisibleCount, int followCount, int fans, int relation, int otherToMineRelation, int distance, String roomId, RealmList<RealmAlbum> userAlbum, RealmUserAccount userAccount, int status, boolean isPopular, RealmList<RealmString> userCoverList, boolean kickOut, boolean privilegeRed, int trumpet) {
        this.id = id;
        this.userBasicInfo = userBasicInfo;
        this.liveCount = liveCount;
        this.liveVisibleCount = liveVisibleCount;
        this.followCount = followCount;
        this.fans = fans;
        this.relation = relation;
        this.otherToMineRelation = otherToMineRelation;
        this.distance = distance;
        this.roomId = roomId;
        this.userAlbum = userAlbum;
        this.userAccount = userAccount;
        this.status = status;
        this.isPopular = isPopular;
        this.userCoverList = userCoverList;
        this.kickOut = kickOut;
        this.privilegeRed = privilegeRed;
        this.trumpet = trumpet;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public RealmUser getUserBasicInfo() {
        return userBasicInfo;
    }

    public void setUserBasicInfo(RealmUser userBasicInfo) {
        this.userBasicInfo = userBasicInfo;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public int getLiveVisibleCount() {
        return liveVisibleCount;
    }

    public void setLiveVisibleCount(int liveVisibleCount) {
        this.liveVisibleCount = liveVisibleCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public int getOtherToMineRelation() {
        return otherToMineRelation;
    }

    public void setOtherToMineRelation(int otherToMineRelation) {
        this.otherToMineRelation = otherToMineRelation;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public RealmList<RealmAlbum> getUserAlbum() {
        return userAlbum;
    }

    public void setUserAlbum(RealmList<RealmAlbum> userAlbum) {
        this.userAlbum = userAlbum;
    }

    public RealmUserAccount getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(RealmUserAccount userAccount) {
        this.userAccount = userAccount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPopular() {
        return isPopular;
    }

    public void setPopular(boolean popular) {
        isPopular = popular;
    }

    public void setUserCoverList(RealmList<RealmString> userCoverList) {
        this.userCoverList = userCoverList;
    }

    public RealmList<RealmString> getUserCoverList() {
        return userCoverList;
    }

    public boolean isKickOut() {
        return kickOut;
    }

    public void setKickOut(boolean kickOut) {
        this.kickOut = kickOut;
    }

    public boolean isPrivilegeRed() {
        return privilegeRed;
    }

    public void setPrivilegeRed(boolean privilegeRed) {
        this.privilegeRed = privilegeRed;
    }

    public int getTrumpet() {
        return trumpet;
    }

    public void setTrumpet(int trumpet) {
        this.trumpet = trumpet;
    }
}
