/*
 * Realm-persisted record of a group, keyed by the int id. It holds display text (name, avatar,
 * nickname), two counters (count, unreadCount), a long createTime, several int fields and an
 * invalid boolean. Objects are built either empty through the no-argument constructor or in one
 * step through the full constructor, then read and changed through plain accessors. Being
 * Serializable as well as a RealmObject lets an unmanaged copy pass through Java serialization.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class RealmGroup extends RealmObject implements Serializable {

    /**
     * Realm indexes this key and uses it to find the existing row when an object with the same id
     * is copied in with update, so one Realm holds at most one row per id.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String avatar;
    private int count;
    private int unreadCount;
    private long createTime;
    private int remind;
    private String nickname;
    private int level;
    private int useAvatar;
    private int useName;
    private boolean invalid;

    /**
     * Realm needs a public no-argument constructor to create objects; fields stay at Java defaults
     * (0, null, false) until set.
     */
    public RealmGroup() {
    }

    /**
     * Sets every persisted field at once; the result stays unmanaged until copied into a Realm, so
     * it can be filled outside a transaction.
     */
    public RealmGroup(int id, String name, String avatar, int count, int unreadCount, long createTime, int remind, String nickname, int level, int useAvatar, int useName, boolean invalid) {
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

    public int getUseName() {
        return useName;
    }

    public void setUseName(int useName) {
        this.useName = useName;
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

    public void setLevel(int level) {
        this.level = level;
    }

    public void setUseAvatar(int useAvatar) {
        this.useAvatar = useAvatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * On an object already managed by Realm, changing the primary key throws; set it only before
     * the object is copied in.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public boolean isInvalid() {
        return invalid;
    }

    @Override
    public String toString() {
        // Lists invalid before useAvatar and useName, an order unlike the field declarations; it
        // only reads fields and changes nothing.
        return "RealmGroup{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", count=" + count +
                ", unreadCount=" + unreadCount +
                ", createTime=" + createTime +
                ", remind=" + remind +
                ", nickname='" + nickname + '\'' +
                ", level=" + level +
                ", invalid=" + invalid +
                ", useAvatar=" + useAvatar +
                ", useName=" + useName +
                '}';
    }
}
