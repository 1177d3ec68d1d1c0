/*
 * Message holds one chat message's data: sender and receiver ids, content type, text, media size
 * and local file paths, gift and prop values, and group and live-room display fields. Instances
 * are made through the nested Builder, whose build() passes every collected value to the long
 * constructor. getRealmData and realmValueOf convert to and from RealmMessage, mapping the int
 * type and sendState codes to ChatType and SendState on the way out. Identity, content and size
 * fields are fixed once built, while send state, some local paths and the group and live display
 * fields have setters. MessageSource lists the message source codes 0 to 4.
 */
package com.galvaro.jufun.data.api.response;

import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.data.api.socket.request.SendState;

import java.io.Serializable;

/**
 * 消息
 */
public class Message implements Serializable {
    /**
     * Java serialization compares this value when reading a stored Message back, so changing it
     * makes earlier serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2567300492214110171L;
    private String id;                       // 消息id
    private int userFromId;                  // 发送者id
    private int userToId;                    // 接收者id
    /**
     * Kept as a raw int code; getRealmData turns it into a ChatType through
     * ChatType.valueOfFromCode, while realmValueOf passes the RealmMessage type value to the
     * Builder's int setType.
     */
    private int type;                        // 内容类型
    private long createTime;                 // 创建时间
    private String content;                  // 内容
    private int friendState;                 // 好友状态
    private int imageWidth;                  // 图片消息的宽度
    private int imageHeight;                 // 图片消息的高度
    private int audioSecond;                 // 音频消息的长度
    private String localId;                  // 本地消息id
    private String giftBigPhotoName;
    private int stay;                        // 时长
    private int userDiamondNum;              // 用户余额
    private int propScore;                   // 消耗积分
    private int propBankNote;
    /**
     * Stored as an int code and turned into a SendState by getRealmData; it is one of the few core
     * fields with a setter, so a message's state can change after it is built.
     */
    private int sendState;                   // 发送状态
    /**
     * Of the three image paths, only the resized and thumbnail paths have setters; localImagePath
     * keeps its constructor value.
     */
    private String localImagePath;           // 原图
    private String localResizeImagePath;     // 压缩图
    private String localThumbImagePath;      // 缩略图
    /**
     * localAudioPath can be replaced through setLocalAudioPath, but localFileKey has no setter and
     * stays as built.
     */
    private String localAudioPath;           // 本地语音路径
    private String localFileKey;             // 本地文件key
    private String propsName;                // 道具名称
    private int fromSystem;                  // 是否系统推送消息
    private String linkUrl;                  // 链接地址
    private String nick;                     // 昵称
    private String liveAvatarUrl;            // 直播间头像地址
    private int facePackageId;
    private String image;
    /**
     * The group fields gid, groupAvatar, chatId, useAvatar, groupMemberCount and groupName all
     * have setters, so group display data can be filled in after construction.
     */
    private int gid;                         // 群组Id
    private String groupAvatar;              // 群组头像
    private int chatId;
    private int useAvatar;
    private int groupMemberCount;            // 群组成员数量
    private String groupName;                // 群名称
    private String avatar;                   // 头像
    private int fromId;                      // 来源id
    private int level;                       // 等级
    /**
     * toId has neither getter nor setter; it is set only through the constructor and read only by
     * getRealmData.
     */
    private int toId;
    private String fromNick;                 // 来源昵称
    private String privateLiveKey;
    private int audiounRead;                 // 语音是否已读
    /**
     * themeId, themeName and themeImageUrl have setters but no getters here; getRealmData is their
     * only reader and writes them as the live theme fields of RealmMessage.
     */
    private int themeId;                     // 直播间主题id
    private String themeName;                // 直播间主题名称
    private String themeImageUrl;            // 直播间主题背景图

    /**
     * Parameters are assigned one to one, but their order differs from the field order:
     * liveAvatarUrl, nick, linkUrl follow fromSystem, groupName comes before groupMemberCount, and
     * level before fromId. Many neighbours share a type, so a swapped argument still compiles and
     * silently stores a value in the wrong field; Builder.build must keep this exact order.
     */
    public Message(String id, int userFromId, int userToId, int type, long createTime,
                   String content, int friendState, int imageWidth, int imageHeight, int audioSecond,
                   String localId, String giftBigPhotoName, int stay, int userDiamondNum, int propScore,
                   int propBankNote, int sendState, String localImagePath, String localResizeImagePath,
                   String localThumbImagePath, String localAudioPath, String localFileKey, String propsName,
                   int fromSystem, String liveAvatarUrl, String nick, String linkUrl, int facePackageId,
                   String image, int gid, String groupAvatar, int chatId,
                   int useAvatar, String groupName, int groupMemberCount, String avatar, int level, int fromId,
                   int toId, String fromNick, String privateLiveKey, int audiounRead,
                   int themeId, String themeName, String themeImageUrl) {
        this.id = id;
        this.userFromId = userFromId;
        this.userToId = userToId;
        this.type = type;
        this.createTime = createTime;
        this.content = content;
        this.friendState = friendState;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.audioSecond = audioSecond;
        this.localId = localId;
        this.giftBigPhotoName = giftBigPhotoName;
        this.stay = stay;
        this.userDiamondNum = userDiamondNum;
        this.propScore = propScore;
        this.propBankNote = propBankNote;
        this.sendState = sendState;
        this.localImagePath = localImagePath;
        this.localResizeImagePath = localResizeImagePath;
        this.localThumbImagePath = localThumbImagePath;
        this.localAudioPath = localAudioPath;
        this.localFileKey = localFileKey;
        this.propsName = propsName;
        this.fromSystem = fromSystem;
        this.linkUrl = linkUrl;
        this.nick = nick;
        this.liveAvatarUrl = liveAvatarUrl;
        this.facePackageId = facePackageId;
        this.image = image;
        this.gid = gid;
        this.groupAvatar = groupAvatar;
        this.chatId = chatId;
        this.useAvatar = useAvatar;
        this.groupMemberCount = groupMemberCount;
        this.groupName = groupName;
        this.avatar = avatar;
        this.fromId = fromId;
        this.level = level;
        this.toId = toId;
        this.fromNick = fromNick;
        this.privateLiveKey = privateLiveKey;
        this.audiounRead = audiounRead;
        this.themeId = themeId;
        this.themeName = themeName;
        this.themeImageUrl = themeImageUrl;
    }

    public String getId() {
        return id;
    }

    public int getUserFromId() {
        return userFromId;
    }

    public int getUserToId() {
        return userToId;
    }

    public int getType() {
        return type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public int getFriendState() {
        return friendState;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getAudioSecond() {
        return audioSecond;
    }

    public String getLocalId() {
        return localId;
    }

    public int getSendState() {
        return sendState;
    }

    /**
     * getRealmData copies current values into a new RealmMessage each call, so a send state
     * changed here reaches a RealmMessage only if getRealmData is called again afterwards.
     */
    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    /**
     * 本地图片路径
     */
    public String getLocalImagePath() {
        return localImagePath;
    }

    /**
     * 本地压缩图片路径
     */
    public String getLocalResizeImagePath() {
        return localResizeImagePath;
    }

    /**
     * 本地音频路径
     */
    public String getLocalAudioPath() {
        return localAudioPath;
    }

    public int getStay() {
        return stay;
    }

    public String getGiftBigPhotoName() {
        return giftBigPhotoName;
    }

    public int getUserDiamondNum() {
        return userDiamondNum;
    }

    public String getLocalFileKey() {
        return localFileKey;
    }

    public String getLocalThumbImagePath() {
        return localThumbImagePath;
    }

    /**
     * Like the other local path setters, this lets a file path be filled in after the message
     * object already exists.
     */
    public void setLocalThumbImagePath(String localThumbImagePath) {
        this.localThumbImagePath = localThumbImagePath;
    }


    public void setLocalAudioPath(String localAudioPath) {
        this.localAudioPath = localAudioPath;
    }

    public void setLocalResizeImagePath(String localResizeImagePath) {
        this.localResizeImagePath = localResizeImagePath;
    }

    public int getPropScore() {
        return propScore;
    }

    public int getPropBankNote() {
        return propBankNote;
    }

    public void setPropsName(String propsName) {
        this.propsName = propsName;
    }

    public String getPropsName() {
        return propsName;
    }

    public void setFromSystem(int fromSystem) {
        this.fromSystem = fromSystem;
    }

    public int getFromSystem() {
        return fromSystem;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getNick() {
        return nick;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLiveAvatarUrl() {
        return liveAvatarUrl;
    }

    public void setLiveAvatarUrl(String liveAvatarUrl) {
        this.liveAvatarUrl = liveAvatarUrl;
    }

    public void setFacePackageId(int facePackageId) {
        this.facePackageId = facePackageId;
    }

    public int getFacePackageId() {
        return facePackageId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public int getGroupMemberCount() {
        return groupMemberCount;
    }

    public void setGroupMemberCount(int groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }

    public int getUseAvatar() {
        return useAvatar;
    }

    public void setUseAvatar(int useAvatar) {
        this.useAvatar = useAvatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public int getFromId() {
        return fromId;
    }

    public int getLevel() {
        return level;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public String getFromNick() {
        return fromNick;
    }

    public String getPrivateLiveKey() {
        return privateLiveKey;
    }

    public void setPrivateLiveKey(String privateLiveKey) {
        this.privateLiveKey = privateLiveKey;
    }

    public void setAudiounRead(int audiounRead) {
        this.audiounRead = audiounRead;
    }

    public int getAudiounRead() {
        return audiounRead;
    }

    /**
     * These three setters are the only way to change the theme values after construction, and the
     * values leave this class only through getRealmData.
     */
    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemeImageUrl(String themeImageUrl) {
        this.themeImageUrl = themeImageUrl;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    /**
     * Builds a fresh RealmMessage from the current fields on every call. Most values pass through
     * unchanged, but type and sendState are turned from int codes into ChatType and SendState via
     * valueOfFromCode, and themeId, themeName and themeImageUrl are written as setLiveThemeId,
     * setLiveThemeName and setLiveThemeImageUrl. toId and the theme fields, which have no getters,
     * are also carried over here.
     */
    public RealmMessage getRealmData() {
        return new RealmMessage.Builder().setUserFromId(userFromId).setUserToId(userToId)
                .setId(id).setType(ChatType.valueOfFromCode(type)).setLocalId(localId)
                .setCreateTime(createTime).setContent(content).setFriendState(friendState)
                .setSendState(SendState.valueOfFromCode(sendState)).setImageWidth(imageWidth)
                .setImageHeight(imageHeight).setAudioSecond(audioSecond)
                .setLocalImagePath(localImagePath).setLocalResizeImagePath(localResizeImagePath)
                .setLocalThumbImagePath(localThumbImagePath)
                .setLocalAudioPath(localAudioPath).setLocalFileKey(localFileKey)
                .setGiftBigPhotoName(giftBigPhotoName).setStay(stay).setUserDiamondNum(userDiamondNum)
                .setPropScore(propScore).setPropBankNote(propBankNote).setPropsName(propsName)
                .setFromSystem(fromSystem).setNick(nick).setLinkUrl(linkUrl)
                .setLiveAvatarUrl(liveAvatarUrl).setFacePackageId(facePackageId)
                .setImage(image).setGid(gid).setGroupAvatar(groupAvatar)
                .setGroupMemberCount(groupMemberCount).setChatId(chatId).setGroupName(groupName)
                .setUseAvatar(useAvatar).setAvatar(avatar).setLevel(level).setFromId(fromId)
                .setToId(toId).setFromNick(fromNick).setAudiounRead(audiounRead)
                .setPrivateLiveKey(privateLiveKey)
                .setLiveThemeId(themeId).setLiveThemeName(themeName).setLiveThemeImageUrl(themeImageUrl)
                .build();
    }

    /**
     * Reverse of getRealmData: each RealmMessage getter feeds the matching Builder setter, and the
     * live theme getters fill themeId, themeName and themeImageUrl. There is no null check, so a
     * null argument throws NullPointerException at the first getter call.
     */
    public static Message realmValueOf(RealmMessage realmMessage) {
        return new Builder().setId(realmMessage.getId()).setUserFromId(realmMessage.getUserFromId())
                .setUserToId(realmMessage.getUserToId()).setType(realmMessage.getType())
                .setCreateTime(realmMessage.getCreateTime()).setContent(realmMessage.getContent())
                .setFriendState(realmMessage.getFriendState()).setImageWidth(realmMessage.getImageWidth())
                .setImageHeight(realmMessage.getImageHeight()).setAudioSecond(realmMessage.getAudioSecond())
                .setLocalId(realmMessage.getLocalId()).setGiftBigPhotoName(realmMessage.getGiftBigPhotoName())
                .setStay(realmMessage.getStay()).setUserDiamondNum(realmMessage.getUserDiamondNum())
                .setPropScore(realmMessage.getPropScore())
                .setPropBankNote(realmMessage.getPropBankNote()).setSendState(realmMessage.getSendState())
                .setLocalImagePath(realmMessage.getLocalImagePath())
                .setLocalResizeImagePath(realmMessage.getLocalResizeImagePath())
                .setLocalThumbImagePath(realmMessage.getLocalThumbImagePath())
                .setLocalAudioPath(realmMessage.getLocalAudioPath())
                .setPropsName(realmMessage.getPropsName()).setFromSystem(realmMessage.getFromSystem())
                .setLinkUrl(realmMessage.getLinkUrl()).setLiveAvatarUrl(realmMessage.getLiveAvatarUrl())
                .setNick(realmMessage.getNick()).setLocalFileKey(realmMessage.getLocalFileKey())
                .setFacePackageId(realmMessage.getFacePackageId())
                .setImage(realmMessage.getImage()).setUseAvatar(realmMessage.getUseAvatar())
                .setGid(realmMessage.getGid()).setGroupMemberCount(realmMessage.getGroupMemberCount())
                .setGroupName(realmMessage.getGroupName()).setChatId(realmMessage.getChatId())
                .setGroupAvatar(realmMessage.getGroupAvatar())
                .setAvatar(realmMessage.getAvatar()).setToId(realmMessage.getToId())
                .setLevel(realmMessage.getLevel()).setFromNick(realmMessage.getFromNick())
                .setFromId(realmMessage.getFromId()).setAudiounRead(realmMessage.getAudiounRead())
                .setThemeId(realmMessage.getLiveThemeId())
                .setThemeName(realmMessage.getLiveThemeName())
                .setThemeImageUrl(realmMessage.getLiveThemeImageUrl())
                .setPrivateLiveKey(realmMessage.getPrivateLiveKey()).build();
    }

    /**
     * Codes 0 to 4 for where a message comes from, in declaration order: normal, system push,
     * group, live-room reminder, story like.
     */
    public enum MessageSource {
        NORMAL(0),
        SYSTEM(1), // 系统推送消息
        GROUP(2),  // 群消息
        LIVE_REMIND(3), // 直播间提醒
        LIVE_STORY_ZAN(4); // 故事点赞

        /**
         * The numeric code that isBelongCurrentMessageSource checks against its own case list.
         */
        private int code;

        MessageSource(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Returns true only for codes 0, 1, 2, 3 and 4, for example 3 gives true while 5 or -1
         * give false. The cases are written out by hand and do not read the enum constants, so
         * adding a constant also needs a new case here.
         */
        public static boolean isBelongCurrentMessageSource(int code) {
            // Starts false so any code missing from the switch falls through to a false result.
            boolean isBelong = false;
            switch (code) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    isBelong = true;
                    break;
            }
            return isBelong;
        }
    }

    /**
     * Collects message values through chained setters that each return this, then build() creates
     * the Message. Fields never set keep Java defaults, null for strings and 0 for numbers, so a
     * built Message can hold null paths or ids. The Builder is not reset by build(), so calling it
     * again gives a new Message with the same values.
     */
    public static class Builder {
        private String id;
        private int userFromId;
        private int userToId;
        private int type;
        private long createTime;
        private String content;
        private int friendState;
        private int imageWidth;
        private int imageHeight;
        private int audioSecond;
        private String localId;
        private String giftBigPhotoName;
        private int stay;
        private int userDiamondNum;
        private int propScore;
        private int propBankNote;
        private int sendState;
        private String localImagePath;
        private String localResizeImagePath;
        private String localThumbImagePath;
        private String localAudioPath;
        private String localFileKey;
        private String propsName;
        private int fromSystem;
        private String linkUrl;
        private String nick;
        private String liveAvatarUrl;
        private int facePackageId;
        private String image;
        private int gid;
        private String groupAvatar;
        private int chatId;
        private int useAvatar;
        private int groupMemberCount;
        private String groupName;
        private String avatar;
        private int fromId;
        private int level;
        private int toId;
        private String fromNick;
        private String privateLiveKey;
        private int audiounRead;
        private int themeId;
        private String themeName;
        private String themeImageUrl;

        public Builder() {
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

        /**
         * Takes the raw int code; conversion to ChatType happens only later in getRealmData.
         */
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

        public Builder setFriendState(int friendState) {
            this.friendState = friendState;
            return this;
        }

        public Builder setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
            return this;
        }

        public Builder setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
            return this;
        }

        public Builder setAudioSecond(int audioSecond) {
            this.audioSecond = audioSecond;
            return this;
        }

        public Builder setGid(int gid) {
            this.gid = gid;
            return this;
        }


        public Builder setLocalId(String localId) {
            this.localId = localId;
            return this;
        }

        public Builder setGiftBigPhotoName(String giftBigPhotoName) {
            this.giftBigPhotoName = giftBigPhotoName;
            return this;
        }

        public Builder setStay(int stay) {
            this.stay = stay;
            return this;
        }

        public Builder setUserDiamondNum(int userDiamondNum) {
            this.userDiamondNum = userDiamondNum;
            return this;
        }

        public Builder setPropScore(int propScore) {
            this.propScore = propScore;
            return this;
        }

        public Builder setPropBankNote(int propBankNote) {
            this.propBankNote = propBankNote;
            return this;
        }

        /**
         * Also a raw int code, which getRealmData later maps with SendState.valueOfFromCode.
         */
        public Builder setSendState(int sendState) {
            this.sendState = sendState;
            return this;
        }

        public Builder setLocalImagePath(String localImagePath) {
            this.localImagePath = localImagePath;
            return this;
        }

        public Builder setLocalResizeImagePath(String localResizeImagePath) {
            this.localResizeImagePath = localResizeImagePath;
            return this;
        }

        public Builder setLocalThumbImagePath(String localThumbImagePath) {
            this.localThumbImagePath = localThumbImagePath;
            return this;
        }

        public Builder setLocalAudioPath(String localAudioPath) {
            this.localAudioPath = localAudioPath;
            return this;
        }

        public Builder setLocalFileKey(String localFileKey) {
            this.localFileKey = localFileKey;
            return this;
        }

        public Builder setPropsName(String propsName) {
            this.propsName = propsName;
            return this;
        }

        public Builder setFromSystem(int fromSystem) {
            this.fromSystem = fromSystem;
            return this;
        }

        public Builder setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
            return this;
        }

        public Builder setLiveAvatarUrl(String liveAvatarUrl) {
            this.liveAvatarUrl = liveAvatarUrl;
            return this;
        }

        public Builder setNick(String nick) {
            this.nick = nick;
            return this;
        }

        public Builder setFacePackageId(int facePackageId) {
            this.facePackageId = facePackageId;
            return this;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Builder setUseAvatar(int useAvatar) {
            this.useAvatar = useAvatar;
            return this;
        }

        public Builder setGroupMemberCount(int groupMemberCount) {
            this.groupMemberCount = groupMemberCount;
            return this;
        }

        public Builder setChatId(int chatId) {
            this.chatId = chatId;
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

        public Builder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder setFromId(int fromId) {
            this.fromId = fromId;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setToId(int toId) {
            this.toId = toId;
            return this;
        }

        public Builder setFromNick(String fromNick) {
            this.fromNick = fromNick;
            return this;
        }

        public Builder setPrivateLiveKey(String privateLiveKey) {
            this.privateLiveKey = privateLiveKey;
            return this;
        }

        public Builder setAudiounRead(int audiounRead) {
            this.audiounRead = audiounRead;
            return this;
        }

        public Builder setThemeId(int themeId) {
            this.themeId = themeId;
            return this;
        }

        public Builder setThemeName(String themeName) {
            this.themeName = themeName;
            return this;
        }

        public Builder setThemeImageUrl(String themeImageUrl) {
            this.themeImageUrl = themeImageUrl;
            return this;
        }

        /**
         * Passes the fields in the constructor's parameter order rather than their declaration
         * order, which is what keeps liveAvatarUrl, nick, linkUrl and the group and level values
         * in their correct slots.
         */
        public Message build() {
            return new Message(id, userFromId, userToId, type, createTime, content, friendState, imageWidth,
                    imageHeight, audioSecond, localId, giftBigPhotoName, stay, userDiamondNum,
                    propScore, propBankNote, sendState, localImagePath, localResizeImagePath,
                    localThumbImagePath, localAudioPath, localFileKey, propsName, fromSystem,
                    liveAvatarUrl, nick, linkUrl, facePackageId, image, gid, groupAvatar, chatId,
                    useAvatar, groupName, groupMemberCount, avatar, level, fromId, toId, fromNick,
                    privateLiveKey, audiounRead, themeId, themeName, themeImageUrl);
        }
    }
}
