/*
 * Stores one chat session summary as a Realm object keyed by otherUserId: the latest message's
 * ids, type, time and text, plus unread, friend and group display data. Each public getter and
 * setter goes through a realmGet$/realmSet$ pair rather than touching a field. Realm backs a
 * managed instance with a proxy subclass that overrides those pairs to read and write the
 * database, so the plain fields only carry values while the object is unmanaged. The nested
 * Builder gathers values and then either makes a fresh unmanaged instance with build or overwrites
 * every field of an existing one with buildTo. setGroup fills just the group display fields from a
 * Group response.
 */
package com.galvaro.jufun.data.api.response.realm;

import android.text.TextUtils;

import com.galvaro.jufun.data.api.response.Group;

import io.realm.RealmObject;
import io.realm.RealmSessionDetailRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * The realmGet$/realmSet$ methods below are the single access path for every persisted field. A
 * new persisted field therefore needs its field, a realmGet$/realmSet$ pair, public accessors, and
 * matching entries in the constructor, the Builder, build and buildTo to stay consistent.
 */
public class RealmSessionDetail extends RealmObject implements RealmSessionDetailRealmProxyInterface {

    /**
     * localId is neither the primary key nor indexed here, so nothing stops two stored sessions
     * from sharing the same localId.
     */
    private String localId;
    /**
     * As the primary key, otherUserId allows at most one stored session per value; every other
     * field, including id and groupChatId, may repeat across rows.
     */
    @PrimaryKey
    private int otherUserId;//主键

    private String id;
    private int userFromId;
    private int userToId;
    private int type;
    private long createTime;

    private String content;

    /**
     * Held as a Realm link to a RealmUser object rather than as copied columns, so the user's data
     * lives in that object's own table.
     */
    private RealmUser user;

    /**
     * unreadCount and readed are separate columns, and nothing in this class derives one from the
     * other, so code that changes one must set the other itself.
     */
    private int unreadCount;

    private int friendState;
    private int fromSystem;
    private boolean reply;

    private int gid;
    private String groupAvatar;//群会话图片
    private int useAvatar;
    private String groupName;//群会话名
    private int groupMemberCount;//群会话人数
    private String groupFromNick; // 群成员的 nickName

    private int remind;
    private boolean readed;
    private int groupChatId;

    /**
     * Realm creates and proxies instances through a public no-argument constructor, so this stays
     * even though it sets nothing. The fields then hold Java defaults: 0, false or null.
     */
    public RealmSessionDetail() {

    }


    /**
     * Assigns the plain fields directly instead of going through realmSet$, which suits a new
     * unmanaged object; Builder.build is the caller shown. The argument order must match the build
     * call exactly, since many neighbouring parameters are int and a swap would still compile.
     */
    public RealmSessionDetail(String localId, int otherUserId, String id, int userFromId, int userToId, int type, long createTime, String content, RealmUser user, int unreadCount, int friendState, int fromSystem, boolean reply, int gid, String groupAvatar, int useAvatar, String groupName, int groupMemberCount, String groupFromNick, int remind, boolean readed, int groupChatId) {
        this.localId = localId;
        this.otherUserId = otherUserId;
        this.id = id;
        this.userFromId = userFromId;
        this.userToId = userToId;
        this.type = type;
        this.createTime = createTime;
        this.content = content;
        this.user = user;
        this.unreadCount = unreadCount;
        this.friendState = friendState;
        this.fromSystem = fromSystem;
        this.reply = reply;
        this.gid = gid;
        this.groupAvatar = groupAvatar;
        this.useAvatar = useAvatar;
        this.groupName = groupName;
        this.groupMemberCount = groupMemberCount;
        this.groupFromNick = groupFromNick;
        this.remind = remind;
        this.readed = readed;
        this.groupChatId = groupChatId;
    }

    /**
     * Like every getter here, reads through realmGet$ so that a managed proxy returns the stored
     * value instead of the unused plain field.
     */
    public String getLocalId() {
        return realmGet$localId();
    }

    /**
     * Like every setter here, writes through realmSet$; on a managed instance Realm accepts such
     * writes only inside a write transaction.
     */
    public void setLocalId(String localId) {
        realmSet$localId(localId);
    }

    public int getOtherUserId() {
        return realmGet$otherUserId();
    }

    public void setOtherUserId(int otherUserId) {
        realmSet$otherUserId(otherUserId);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public int getUserFromId() {
        return realmGet$userFromId();
    }

    public void setUserFromId(int userFromId) {
        realmSet$userFromId(userFromId);
    }

    public int getUserToId() {
        return realmGet$userToId();
    }

    public void setUserToId(int userToId) {
        realmSet$userToId(userToId);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public RealmUser getUser() {
        return realmGet$user();
    }

    public void setUser(RealmUser user) {
        realmSet$user(user);
    }

    public int getUnreadCount() {
        return realmGet$unreadCount();
    }

    public void setUnreadCount(int unreadCount) {
        realmSet$unreadCount(unreadCount);
    }

    public int getFriendState() {
        return realmGet$friendState();
    }

    public void setFriendState(int friendState) {
        realmSet$friendState(friendState);
    }

    public int getFromSystem() {
        return realmGet$fromSystem();
    }

    public void setFromSystem(int fromSystem) {
        realmSet$fromSystem(fromSystem);
    }

    public void setReply(boolean reply) {
        realmSet$reply(reply);
    }

    public boolean getReply() {
        return realmGet$reply();
    }

    public void setGroupName(String groupName) {
        realmSet$groupName(groupName);
    }

    public String getGroupName() {
        return realmGet$groupName();
    }

    public void setGroupAvatar(String groupAvatar) {
        realmSet$groupAvatar(groupAvatar);
    }

    public int getGid() {
        return realmGet$gid();
    }

    public void setGid(int gid) {
        realmSet$gid(gid);
    }

    public void setUseAvatar(int useAvatar) {
        realmSet$useAvatar(useAvatar);
    }

    public String getGroupAvatar() {
        return realmGet$groupAvatar();
    }

    public int getUseAvatar() {
        return realmGet$useAvatar();
    }

    public void setGroupMemberCount(int groupMemberCount) {
        realmSet$groupMemberCount(groupMemberCount);
    }

    public int getGroupMemberCount() {
        return realmGet$groupMemberCount();
    }

    public void setGroupFromNick(String groupFromNick) {
        realmSet$groupFromNick(groupFromNick);
    }

    public String getGroupFromNick() {
        return realmGet$groupFromNick();
    }

    public void setRemind(int remind) {
        realmSet$remind(remind);
    }

    public int getRemind() {
        return realmGet$remind();
    }

    public void setReaded(boolean readed) {
        realmSet$readed(readed);
    }

    public boolean isReaded() {
        return realmGet$readed();
    }

    public int getGroupChatId() {
        return realmGet$groupChatId();
    }

    public void setGroupChatId(int groupChatId) {
        realmSet$groupChatId(groupChatId);
    }

    /**
     * Copies display data from group, which must not be null. gid and groupChatId are left untouched,
     * so the caller sets those separately. A null or empty nickname keeps the group's name.
     */
    public void setGroup(Group group) {
        // Every group value is copied as given, so a null avatar or name from group clears the
        // stored value rather than keeping the old one.
        setGroupAvatar(group.getAvatar());
        setUseAvatar(group.getUseAvatar());
        // Example: with name "Team" and nickname "Mine", groupName is set to "Team" here and then
        // replaced by "Mine" below; with an empty nickname it stays "Team". Writing the name first
        // is what lets the nickname check act as a plain override.
        setGroupName(group.getName());
        // The count is stored unchecked, so a zero or negative count from group is kept as is.
        setGroupMemberCount(group.getCount());
        // a nickname set on the group overrides its name
        if (!TextUtils.isEmpty(group.getNickname())) {
            setGroupName(group.getNickname());
        }
    }

    /**
     * These overrides must stay bare field reads. A managed proxy replaces them, so any logic
     * added here would run only for unmanaged instances and be skipped once the object is stored.
     */
    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$friendState() {
        return friendState;
    }

    @Override
    public int realmGet$fromSystem() {
        return fromSystem;
    }

    @Override
    public int realmGet$gid() {
        return gid;
    }

    @Override
    public String realmGet$groupAvatar() {
        return groupAvatar;
    }

    @Override
    public int realmGet$groupChatId() {
        return groupChatId;
    }

    @Override
    public String realmGet$groupFromNick() {
        return groupFromNick;
    }

    @Override
    public int realmGet$groupMemberCount() {
        return groupMemberCount;
    }

    @Override
    public String realmGet$groupName() {
        return groupName;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$localId() {
        return localId;
    }

    @Override
    public int realmGet$otherUserId() {
        return otherUserId;
    }

    @Override
    public boolean realmGet$readed() {
        return readed;
    }

    @Override
    public int realmGet$remind() {
        return remind;
    }

    @Override
    public boolean realmGet$reply() {
        return reply;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public int realmGet$unreadCount() {
        return unreadCount;
    }

    @Override
    public int realmGet$useAvatar() {
        return useAvatar;
    }

    @Override
    public RealmUser realmGet$user() {
        return user;
    }

    @Override
    public int realmGet$userFromId() {
        return userFromId;
    }

    @Override
    public int realmGet$userToId() {
        return userToId;
    }

    /**
     * Bare field writes for the same reason as the getters: a check placed here would only run
     * while the object is unmanaged.
     */
    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$friendState(int friendState) {
        this.friendState = friendState;
    }

    @Override
    public void realmSet$fromSystem(int fromSystem) {
        this.fromSystem = fromSystem;
    }

    @Override
    public void realmSet$gid(int gid) {
        this.gid = gid;
    }

    @Override
    public void realmSet$groupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    @Override
    public void realmSet$groupChatId(int groupChatId) {
        this.groupChatId = groupChatId;
    }

    @Override
    public void realmSet$groupFromNick(String groupFromNick) {
        this.groupFromNick = groupFromNick;
    }

    @Override
    public void realmSet$groupMemberCount(int groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }

    @Override
    public void realmSet$groupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$localId(String localId) {
        this.localId = localId;
    }

    @Override
    public void realmSet$otherUserId(int otherUserId) {
        this.otherUserId = otherUserId;
    }

    @Override
    public void realmSet$readed(boolean readed) {
        this.readed = readed;
    }

    @Override
    public void realmSet$remind(int remind) {
        this.remind = remind;
    }

    @Override
    public void realmSet$reply(boolean reply) {
        this.reply = reply;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$unreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public void realmSet$useAvatar(int useAvatar) {
        this.useAvatar = useAvatar;
    }

    @Override
    public void realmSet$user(RealmUser user) {
        this.user = user;
    }

    @Override
    public void realmSet$userFromId(int userFromId) {
        this.userFromId = userFromId;
    }

    @Override
    public void realmSet$userToId(int userToId) {
        this.userToId = userToId;
    }

    /**
     * Collects session values without needing a Realm or a transaction, and each setter returns
     * the builder for chaining. Fields never set keep Java defaults (0, false or null) and are
     * passed on like any other value.
     */
    public static class Builder {

        private String localId;
        /**
         * No check is made, so a builder that never calls setOtherUserId produces primary key 0.
         */
        private int otherUserId;

        private String id;
        private int userFromId;
        private int userToId;
        private int type;
        private long createTime;

        private String content;

        private RealmUser user;

        private int unreadCount;

        private int friendState;
        private int fromSystem;
        private boolean reply;

        private int gid;
        private String groupAvatar;//群会话图片
        private int useAvatar;
        private String groupName;//群会话名
        private int groupMemberCount;//群会话人数
        private String groupFromNick; // 群成员的 nickName

        private int remind;
        private boolean readed;
        private int groupChatId;

        public Builder() {
        }

        public Builder setLocalId(String localId) {
            this.localId = localId;
            return this;
        }

        public Builder setOtherUserId(int otherUserId) {
            this.otherUserId = otherUserId;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setUserFromId(int userFromId) {
            this.userFromId = userFromId;
            return this;
        }

        public Builder setUserToId(int userToId) {
            this.userToId = userToId;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setUser(RealmUser user) {
            this.user = user;
            return this;
        }

        public Builder setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
            return this;
        }

        public Builder setFriendState(int friendState) {
            this.friendState = friendState;
            return this;
        }

        public Builder setFromSystem(int fromSystem) {
            this.fromSystem = fromSystem;
            return this;
        }

        public Builder setReply(boolean reply) {
            this.reply = reply;
            return this;
        }

        public Builder setUseAvatar(int useAvatar) {
            this.useAvatar = useAvatar;
            return this;
        }

        public Builder setGid(int gid) {
            this.gid = gid;
            return this;
        }

        public Builder setGroupAvatar(String groupAvatar) {
            this.groupAvatar = groupAvatar;
            return this;
        }

        public Builder setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public Builder setGroupMemberCount(int groupMemberCount) {
            this.groupMemberCount = groupMemberCount;
            return this;
        }

        public Builder setGroupFromNick(String groupFromNick) {
            this.groupFromNick = groupFromNick;
            return this;
        }

        public Builder setRemind(int remind) {
            this.remind = remind;
            return this;
        }

        public Builder setReaded(boolean readed) {
            this.readed = readed;
            return this;
        }

        public Builder setGroupChatId(int groupChatId) {
            this.groupChatId = groupChatId;
            return this;
        }

        /**
         * Returns a new unmanaged instance through the 22-argument constructor. The builder is not
         * reset, so calling build twice gives two separate objects with equal values. The result
         * is not stored until it is copied into a Realm.
         */
        public RealmSessionDetail build() {
            return new RealmSessionDetail(
                    localId,
                    otherUserId,//另外的人
                    id,//消息id
                    userFromId,//谁发的
                    userToId,//发给谁的
                    type,
                    createTime,
                    content,
                    user,//聊天人，发送人信息
                    unreadCount,
                    friendState,
                    fromSystem,
                    reply,
                    gid,
                    groupAvatar,
                    useAvatar,
                    groupName,
                    groupMemberCount,
                    groupFromNick,//某个群消息的发送人的nick
                    remind,
                    readed,
                    groupChatId);
        }

        /**
         * Overwrites all 22 fields of sessionDetail through its setters, including fields this
         * builder never set. An unset builder field therefore resets the target to 0, false or
         * null; to keep a stored value, copy it into the builder first. Going through setters
         * rather than the constructor is what lets this update a managed object in place, which
         * Realm allows only inside a write transaction.
         */
        public void buildTo(RealmSessionDetail sessionDetail) {
            sessionDetail.setLocalId(this.localId);
            sessionDetail.setOtherUserId(this.otherUserId);//另外的人

            sessionDetail.setId(this.id);
            sessionDetail.setUserFromId(this.userFromId);
            sessionDetail.setUserToId(this.userToId);
            sessionDetail.setType(this.type);
            sessionDetail.setCreateTime(this.createTime);
            sessionDetail.setContent(this.content);

            // A null user in the builder clears the target's link.
            sessionDetail.setUser(this.user);//聊天人

            sessionDetail.setUnreadCount(this.unreadCount);
            sessionDetail.setFriendState(this.friendState);
            sessionDetail.setFromSystem(this.fromSystem);
            sessionDetail.setReply(this.reply);

            // Unlike setGroup, this block also overwrites gid and groupChatId along with the group
            // display fields.
            sessionDetail.setGid(this.gid);
            sessionDetail.setGroupAvatar(this.groupAvatar);
            sessionDetail.setGroupName(this.groupName);
            sessionDetail.setUseAvatar(this.useAvatar);
            sessionDetail.setGroupMemberCount(this.groupMemberCount);
            sessionDetail.setGroupFromNick(this.groupFromNick);

            sessionDetail.setRemind(this.remind);

            sessionDetail.setReaded(this.readed);

            sessionDetail.setGroupChatId(this.groupChatId);
        }


    }
}
