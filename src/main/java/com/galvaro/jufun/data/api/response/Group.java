/*
 * Describes one group as parsed from JSON, with counts, creation time and several integer
 * settings, and converts it both ways with RealmGroup for local storage. getRealmData and
 * realmValueOf copy all twelve fields in the same order, so a stored group reads back equal field
 * for field. The invalid flag carries no SerializedName and is set through setInvalid, but it is
 * stored and restored with the rest.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;

import java.io.Serializable;

public class Group implements Serializable {

    private static final long serialVersionUID = 4983826284859819741L;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("count")
    private int count;
    @SerializedName("unreadCount")
    private int unreadCount;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("remind")
    private int remind;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("level")
    private int level;
    @SerializedName("useAvatar")
    private int useAvatar;
    @SerializedName("useName")
    private int useName;
    /**
     * Not annotated like its neighbours, but it is passed through both Realm conversions, so a
     * flag set here persists across a store and reload.
     */
    private boolean invalid;

    /**
     * Takes all twelve fields in the order RealmGroup's constructor also uses, which lets the two
     * conversion methods pass values straight across.
     */
    public Group(int id,
                 String name,
                 String avatar,
                 int count,
                 int unreadCount,
                 long createTime,
                 int remind,
                 String nickname,
                 int level,
                 int useAvatar,
                 int useName,
                 boolean invalid) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.count = count;
        this.unreadCount = unreadCount;
        this.createTime = createTime;
        this.remind = remind;
        this.nickname = nickname;
        this.level = level;
        this.useAvatar = useAvatar;
        this.useName = useName;
        this.invalid = invalid;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCount() {
        return count;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRemind() {
        return remind;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getUseAvatar() {
        return useAvatar;
    }

    /**
     * Every field except id has a setter, so id can change only through construction or parsing.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setUseAvatar(int useAvatar) {
        this.useAvatar = useAvatar;
    }

    public int getUseName() {
        return useName;
    }

    public void setUseName(int useName) {
        this.useName = useName;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public boolean isInvalid() {
        return invalid;
    }

    /**
     * Copies every field, including invalid, into a new RealmGroup. Neighbouring int arguments
     * such as count, unreadCount and remind could be swapped without a compile error, so keep the
     * order matched to RealmGroup's constructor.
     */
    public RealmGroup getRealmData() {
        return new RealmGroup(
                id,
                name,
                avatar,
                count,
                unreadCount,
                createTime,
                remind,
                nickname,
                level,
                useAvatar,
                useName,
                invalid
        );
    }

    /**
     * Rebuilds a Group from a stored row and reads invalid through isInvalid, so the flag survives
     * the round trip.
     */
    public static Group realmValueOf(RealmGroup realmGroup) {
        return new Group(
                realmGroup.getId(),
                realmGroup.getName(),
                realmGroup.getAvatar(),
                realmGroup.getCount(),
                realmGroup.getUnreadCount(),
                realmGroup.getCreateTime(),
                realmGroup.getRemind(),
                realmGroup.getNickname(),
                realmGroup.getLevel(),
                realmGroup.getUseAvatar(),
                realmGroup.getUseName(),
                realmGroup.isInvalid()
        );
    }
}
