/*
 * Stores one Realm row per user, keyed by userId, holding a nickname, an avatar, description text
 * and two int values, tn and nn. The fields are public and can also be reached through getters and
 * setters.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmFollowHistory extends RealmObject {
    /**
     * tn and nn are plain ints with no range or meaning set by this class. The constructor takes
     * them as its first and fourth arguments.
     */
    public int tn;
    public String desc;
    public String nickName;
    public int nn;
    /**
     * Primary key: one stored row per userId, so a second record for the same user maps to the
     * existing row.
     */
    @PrimaryKey
    public int userId;
    public String avatar;

    /**
     * Realm needs this public no-argument constructor to build instances when reading rows.
     */
    public RealmFollowHistory() {
    }

    public RealmFollowHistory(int tn, String desc, String nickName, int nn, int userId, String avatar) {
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
}
