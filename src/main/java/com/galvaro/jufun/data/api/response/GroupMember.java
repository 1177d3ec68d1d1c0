/*
 * Holds one group member with a nested User and converts it both ways with RealmGroupMember; the
 * nested user goes through User's own Realm conversion methods.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmGroupMember;

import java.io.Serializable;

public class GroupMember implements Serializable {
    private static final long serialVersionUID = 3989273499438427075L;
    @SerializedName("id")
    private int id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("level")
    private int level;
    @SerializedName("userInfo")
    private User userInfo;

    public GroupMember(int id, String nickname, int level, User userInfo) {
        this.id = id;
        this.nickname = nickname;
        this.level = level;
        this.userInfo = userInfo;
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

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The stored key joins the group id and member id with a colon, so the same user can be stored
     * once per group; gid 7 and id 42 give "7:42". userInfo must be non-null here, or the
     * getRealmData call throws NullPointerException.
     */
    public RealmGroupMember getRealmData(int gid) {
        return new RealmGroupMember(
                gid + ":" + id,
                id, gid, nickname, level, userInfo.getRealmData());
    }

    /**
     * The group id and composite key are not kept on the result, so the caller must still know
     * which group it read.
     */
    public static GroupMember valueOfRealm(RealmGroupMember member) {
        return new GroupMember(
                member.getId(),
                member.getNickname(),
                member.getLevel(),
                User.realmValueOf(member.getUserInfo()));
    }
}
