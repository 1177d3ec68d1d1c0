/*
 * Realm record tying a member to a group. The String primaryId is the key, while id and groupId
 * are plain int fields, and userInfo links to a RealmUser. Unlike RealmHandselUser, the
 * constructor takes primaryId from the caller instead of building it, so callers decide how it is
 * formed.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmGroupMember extends RealmObject {

    /**
     * As the key, primaryId must be unique per row; two members given the same value replace each
     * other when copied in with update.
     */
    @PrimaryKey
    private String primaryId;

    private int id;

    private int groupId;

    private String nickname;

    private int level;

    /**
     * Realm stores a RealmObject field as a link to a RealmUser row, not as a copy.
     */
    private RealmUser userInfo;

    public RealmGroupMember(String primaryId, int id, int groupId, String nickname, int level, RealmUser userInfo) {
        this.primaryId = primaryId;
        this.id = id;
        this.groupId = groupId;
        this.nickname = nickname;
        this.level = level;
        this.userInfo = userInfo;
    }

    public RealmGroupMember() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public RealmUser getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(RealmUser userInfo) {
        this.userInfo = userInfo;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

}
