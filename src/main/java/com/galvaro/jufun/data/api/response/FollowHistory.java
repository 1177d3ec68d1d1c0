/*
 * Carries one followed-user entry, read from JSON by Gson and copied to and from a Realm record.
 * getRealmData builds a RealmFollowHistory from six fields, and realmValueOf rebuilds an instance
 * from one, so roomCoverList is dropped in both directions and is null after a round trip through
 * the database. Fields are public and also have setters, so an entry can be changed after parsing.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmFollowHistory;

import java.util.List;

public class FollowHistory {
    @SerializedName("tn")
    public int tn;
    @SerializedName("desc")
    public String desc;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("nn")
    public int nn;
    @SerializedName("userId")
    public int userId;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("roomCoverList")
    public List<String> roomCoverList;

    /**
     * Takes every field except roomCoverList, matching the Realm constructor so the two types
     * convert field by field.
     */
    public FollowHistory(int tn, String desc, String nickName, int nn, int userId, String avatar) {
        this.tn = tn;
        this.desc = desc;
        this.nickName = nickName;
        this.nn = nn;
        this.userId = userId;
        this.avatar = avatar;
    }

    public int getTn() {
        return tn;
    }

    public void setTn(int tn) {
        this.tn = tn;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getNn() {
        return nn;
    }

    public void setNn(int nn) {
        this.nn = nn;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getRoomCoverList() {
        return roomCoverList;
    }

    public void setRoomCoverList(List<String> roomCoverList) {
        this.roomCoverList = roomCoverList;
    }

    /**
     * Creates a fresh record on every call from the current values, so setter calls made
     * afterwards do not reach a record returned earlier.
     */
    public RealmFollowHistory getRealmData() {
        return new RealmFollowHistory(tn, desc, nickName, nn, userId, avatar);
    }

    // transfer from db
    public static FollowHistory realmValueOf(RealmFollowHistory realmFollowHistory) {
        // The argument must be non-null, since its getters are called directly.
        return new FollowHistory(realmFollowHistory.getTn(), realmFollowHistory.getDesc(),
                realmFollowHistory.getNickName(), realmFollowHistory.getNn(), realmFollowHistory.getUserId(),
                realmFollowHistory.getAvatar());
    }
}
