/*
 * Represents one chat session: the last message, the other user and counters such as unread count,
 * friend state and group id. getRealmData copies it into a RealmSessionDetail for storage, and
 * realmValueOf rebuilds a SessionDetail from one. The round trip is lossy: realmValueOf always
 * leaves lastMessage null and drops the user when gid is above 0, so getRealmData can run on such
 * an object only after setLastMessage and, for a user, setUser.
 */
package com.galvaro.jufun.data.api.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;

import java.io.Serializable;

public class SessionDetail implements Serializable {

    private static final long serialVersionUID = 2026522644750343597L;
    @SerializedName("lastMessage")
    private Message lastMessage;
    @SerializedName("otherUserBasicInfo")
    private User user;
    private String id;
    private int unreadCount;
    /**
     * 用户在对方手机端的好友状态；1-->好友；0-->非好友
     * */
    private int friendState;

    private int gid;

    private int fromSystem;

    private int userToId;

    /**
     * Arguments run lastMessage, user, id, unreadCount, friendState, fromSystem, gid, userToId;
     * realmValueOf depends on this exact order, so reordering parameters silently swaps stored
     * values.
     */
    public SessionDetail(Message lastMessage, User user, String id, int unreadCount, int friendState, int fromSystem, int gid, int userToId) {
        this.lastMessage = lastMessage;
        this.user = user;
        this.id = id;
        this.unreadCount = unreadCount;
        this.fromSystem = fromSystem;
        this.friendState = friendState;
        this.gid = gid;
        this.userToId=userToId;
    }

    public int getUserToId() {
        return userToId;
    }

    public void setUserToId(int userToId) {
        this.userToId = userToId;
    }

    public void setFriendState(int friendState) {
        this.friendState = friendState;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public int getFriendState() {
        return friendState;
    }

    public User getUser() {
        return user;
    }

    public String getId() {
        return id;
    }

    public void setFromSystem(int fromSystem) {
        this.fromSystem = fromSystem;
    }

    public int getFromSystem() {
        return fromSystem;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    /**
     * Requires both user and lastMessage to be non-null, since both are dereferenced. The id falls
     * back to the last message's id when the field is null or empty. userFromId, userToId, type,
     * createTime, content and fromSystem all come from the last message rather than from this
     * object's own userToId and fromSystem fields, while unreadCount, friendState and gid come
     * from this object.
     */
    public RealmSessionDetail getRealmData() {
        return new RealmSessionDetail.Builder()
                .setLocalId("")
                .setOtherUserId(user.getUserId())
                .setId(TextUtils.isEmpty(id) ? lastMessage.getId() : id)
                .setUserFromId(lastMessage.getUserFromId())
                .setUserToId(lastMessage.getUserToId())
                .setType(lastMessage.getType())
                .setCreateTime(lastMessage.getCreateTime())
                .setContent(lastMessage.getContent())
                .setFromSystem(lastMessage.getFromSystem())
                .setUser(user.getRealmData())
                .setUnreadCount(unreadCount)
                .setFriendState(friendState)
                .setGid(gid)
                .build();
    }

    /**
     * Passes null for the last message in every case and, for a group session (gid above 0, e.g.
     * 12), also null for the user; with gid 0 the stored user is converted back through
     * User.realmValueOf.
     */
    public static SessionDetail realmValueOf(RealmSessionDetail realmSessionDetail) {
        return new SessionDetail(
                null,
                realmSessionDetail.getGid() > 0 ? null : User.realmValueOf(realmSessionDetail.getUser()),
                realmSessionDetail.getId(),
                realmSessionDetail.getUnreadCount(),
                realmSessionDetail.getFriendState(),
                realmSessionDetail.getFromSystem(),
                realmSessionDetail.getGid(),
                realmSessionDetail.getUserToId());
    }

}
