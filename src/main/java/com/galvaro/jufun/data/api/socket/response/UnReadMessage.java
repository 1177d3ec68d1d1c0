/*
 * Gson model of one chat record from the socket, with many optional keys for text, media, group,
 * theme and other data; getMessage copies a subset into a Message through its builder, using getId
 * as the id. Only useAvatar, useName, level and privateLiveKey have setters; everything else is
 * read-only after parsing. Absent string keys stay null and absent number keys read 0.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.socket.request.SendState;

import java.io.Serializable;

public class UnReadMessage implements Serializable {
    private static final long serialVersionUID = -2707435384685622050L;

    /**
     * themeId, themeName and themeImageUrl are copied to the Message as the last three builder
     * calls.
     */
    @SerializedName("themeId")
    private int themeId;

    @SerializedName("themeName")
    private String themeName;

    @SerializedName("themeImageUrl")
    private String themeImageUrl;

    /**
     * chatType becomes the Message type in getMessage.
     */
    @SerializedName("chattype")
    private int chatType;

    /**
     * Two keys carry content: c lands here and is what getContent and getMessage use, while the
     * content key lands in contentMessage and is only reachable through getContentMessage.
     */
    @SerializedName("c")
    private String content;

    @SerializedName("deleteid")
    private int deleteId;

    @SerializedName("content")
    private String contentMessage;

    /**
     * userId from key uid is passed to the builder as the receiving user, fromUserId as the
     * sender.
     */
    @SerializedName("uid")
    private int userId;

    @SerializedName("from_id")
    private int fromUserId;

    @SerializedName("from_nick")
    private String fromUserNickName;

    /**
     * ctime is a long; together with fromUserId it forms the string returned by getId.
     */
    @SerializedName("ctime")
    private long createTime;

    /**
     * The ul key is kept as an int friend state and copied unchanged into the Message.
     */
    @SerializedName("ul")
    private int friendState;

    @SerializedName("avatar")
    private String avatarUri;

    /**
     * localId is copied as is, whereas the local image, resize, thumbnail and audio paths and the
     * file key are always set to empty strings in getMessage.
     */
    @SerializedName("local_id")
    private String localId;

    /**
     * pwidth, pheight and vsecond are ints copied straight to the image size and audio length
     * setters; 0 when absent.
     */
    @SerializedName("pwidth")
    private int imageWidth;

    @SerializedName("pheight")
    private int imageHeight;

    @SerializedName("vsecond")
    private int audioSecond;

    @SerializedName("bphoto")
    private String giftBigPhotoName;

    @SerializedName("stay")
    private int stay;

    /**
     * diamond_num, propscore and propbanknote are forwarded to the builder, while props and
     * props_diamond_num stay on this object only.
     */
    @SerializedName("diamond_num")
    private int userDiamondNum;

    @SerializedName("propscore")
    private int propScore;

    @SerializedName("propbanknote")
    private int propBankNote;

    /**
     * title, not fromUserNickName, is what getMessage passes to setNick; fromUserNickName goes to
     * setFromNick.
     */
    @SerializedName("title")
    private String title;

    /**
     * create_time and system_time are separate longs from ctime and are used by neither getId nor
     * getMessage.
     */
    @SerializedName("create_time")
    private long sysTemCreateTime;

    @SerializedName("system_time")
    private long systemTime;
    @SerializedName("grade")
    private int grade;
    @SerializedName("hour")
    private int hour;
    @SerializedName("vip")
    private int vip;
    @SerializedName("props")
    private int props;
    @SerializedName("props_diamond_num")
    private int propsDiamondNum;
    /**
     * fs is held as an int and forwarded to setFromSystem.
     */
    @SerializedName("fs")
    private int fromSystem;

    @SerializedName("props_name")
    private String propsName;

    @SerializedName("linkurl")
    private String linkUrl;

    @SerializedName("liveavatarurl")
    private String liveAvatarUrl;

    @SerializedName("image")
    private String image;

    @SerializedName("desc")
    private String description;

    @SerializedName("gid")
    private int gid;

    @SerializedName("facePackageId")
    private int facePackageId;

    @SerializedName("text")
    private String text;
    /**
     * chatid, groupname, groupavatar and groupmembercount all feed the builder's group setters
     * unchanged.
     */
    @SerializedName("chatid")
    private int chatId;

    @SerializedName("groupname")
    private String groupName;

    @SerializedName("groupavatar")
    private String groupAvatar;

    @SerializedName("groupmembercount")
    private int groupMemberCount;

    /**
     * usename and useavatar are ints; getMessage forwards useAvatar but not useName.
     */
    @SerializedName("usename")
    private int useName;
    @SerializedName("useavatar")
    private int useAvatar;

    @SerializedName("level")
    private int level;

    @SerializedName("story_id")
    private String storyId;

    @SerializedName("attitude")
    private int attitude;

    /**
     * Values such as unread, attitude, level, author and storyId are exposed only through getters
     * and never reach the Message built below.
     */
    @SerializedName("unread")
    private int unread;
    @SerializedName("key_desc")
    private String keyDescription;
    @SerializedName("author")
    private String author;
    @SerializedName("pic")
    private String pic;

    @SerializedName("private_live_key")
    private String privateLiveKey;

    public String getDescription() {
        return description;
    }

    public String getKeyDescription() {
        return keyDescription;
    }

    public String getPic() {
        return pic;
    }

    public int getUserId() {
        return userId;
    }

    public int getChatType() {
        return chatType;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFriendState() {
        return friendState;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public String getLocalId() {
        return localId;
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

    public String getGiftBigPhotoName() {
        return giftBigPhotoName;
    }

    public int getStay() {
        return stay;
    }

    public int getUserDiamondNum() {
        return userDiamondNum;
    }

    public int getPropScore() {
        return propScore;
    }

    public int getPropBankNote() {
        return propBankNote;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public int getHour() {
        return hour;
    }

    public String getTitle() {
        return title;
    }

    public int getGrade() {
        return grade;
    }

    public int getProps() {
        return props;
    }

    public String getText() {
        return text;
    }

    public int getVip() {
        return vip;
    }

    public int getPropsDiamondNum() {
        return propsDiamondNum;
    }

    public long getSysTemCreateTime() {
        return sysTemCreateTime;
    }

    public String getPropsName() {
        return propsName;
    }

    public int getFromSystem() {
        return fromSystem;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLiveAvatarUrl() {
        return liveAvatarUrl;
    }

    public int getFacePackageId() {
        return facePackageId;
    }

    public String getImage() {
        return image;
    }

    public int getGid() {
        return gid;
    }

    public int getChatId() {
        return chatId;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public int getGroupMemberCount() {
        return groupMemberCount;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getUseAvatar() {
        return useAvatar;
    }
    public int getLevel() {
        return level;
    }

    public int getUseName() {
        return useName;
    }
    public void setUseAvatar(int useAvatar) {
        this.useAvatar = useAvatar;
    }

    public void setUseName(int useName) {
        this.useName = useName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public int getDeleteId() {
        return deleteId;
    }

    /**
     * The leading empty string makes + join the two numbers as text instead of adding them:
     * createTime 1700 and fromUserId 42 give "170042".
     */
    public String getId() {
        return "" + createTime + fromUserId;
    }

    public int getThemeId() {
        return themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemeImageUrl() {
        return themeImageUrl;
    }

    public int getUnread() {
        return unread;
    }

    public int getAttitude() {
        return attitude;
    }

    public String getAuthor() {
        return author;
    }

    public String getStoryId() {
        return storyId;
    }

    public String getContentMessage() {
        return contentMessage;
    }

    /**
     * Builds a new Message on every call; the send state is always SendState.SUCCEED's code.
     */
    public Message getMessage() {
        return new Message.Builder()
                .setId(getId())
                .setUserFromId(fromUserId)
                .setUserToId(userId)
                .setType(chatType)
                .setCreateTime(createTime)
                .setContent(content)
                .setFriendState(friendState)
                .setImageWidth(imageWidth)
                .setImageHeight(imageHeight)
                .setAudioSecond(audioSecond)
                .setLocalId(localId)
                .setGiftBigPhotoName(giftBigPhotoName)
                .setStay(stay)
                .setUserDiamondNum(userDiamondNum)
                .setPropScore(propScore)
                .setPropBankNote(propBankNote)
                .setSendState(SendState.SUCCEED.getCode())
                .setLocalImagePath("")
                .setLocalResizeImagePath("")
                .setLocalThumbImagePath("")
                .setLocalAudioPath("")
                .setPropsName(propsName)
                .setNick(title)
                .setLinkUrl(linkUrl)
                .setLiveAvatarUrl(liveAvatarUrl)
                .setImage(image)
                .setLocalFileKey("")
                .setFromSystem(fromSystem)
                .setGid(gid)
                .setUseAvatar(useAvatar)
                .setGroupAvatar(groupAvatar)
                .setGroupName(groupName)
                .setGroupMemberCount(groupMemberCount)
                .setChatId(chatId)
                .setAvatar(avatarUri)
                .setFromNick(fromUserNickName)
                .setPrivateLiveKey(privateLiveKey)
                .setThemeImageUrl(themeImageUrl)
                .setThemeName(themeName)
                .setThemeId(themeId)
                .build();
    }

    /**
     * Because this has a setter, a value set after parsing is what the next getMessage call
     * carries.
     */
    public String getPrivateLiveKey() {
        return privateLiveKey;
    }

    public void setPrivateLiveKey(String privateLiveKey) {
        this.privateLiveKey = privateLiveKey;
    }
}
