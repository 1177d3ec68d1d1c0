/*
 * Holds one chat message pushed over the socket, as Gson fills it from a JSON object whose keys
 * are named by the @SerializedName annotations. No constructor or setter in the class assigns a
 * field, so every value comes from deserialization. A key missing from the JSON leaves its field
 * at 0 or null. The class does no checking or conversion of its own, and callers read whichever
 * getters suit the message at hand.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class MessageResponse extends SocketBaseResponse {
    /**
     * If instances go through Java serialization, this fixed value lets streams written before a
     * field change still load; altering it makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6989046749425704929L;
    /**
     * local_id is read as a string, while from_id and uid below are int fields; Gson stops the
     * whole parse with an error if either of those keys holds non-numeric text.
     */
    @SerializedName("local_id")
    private String localId;
    @SerializedName("from_id")
    private int fromId;
    @SerializedName("uid")
    private int userId;
    @SerializedName("from_nick")
    private String nick;
    @SerializedName("avatar")
    private String avatar;
    /**
     * The JSON key ul fills friendState; keys and field names differ throughout this class, so
     * trace the wire format by the annotation values, not by the getter names.
     */
    @SerializedName("ul")
    private int friendState;
    /**
     * Key c is the message body returned by getMessage; text and content are separate keys held in
     * their own fields.
     */
    @SerializedName("c")
    private String message;
    @SerializedName("text")
    private String text;
    /**
     * Image width, image height and audio seconds stay 0 when the message carries no such keys, so
     * a 0 cannot tell a missing key from a real zero.
     */
    @SerializedName("pwidth")
    private int imageWidth;
    @SerializedName("pheight")
    private int imageHeight;
    @SerializedName("vsecond")
    private int audioSecond;
    @SerializedName("hour")
    private int hour;
    @SerializedName("props")
    private int props;
    @SerializedName("bphoto")
    private String giftBigPhotoName;
    @SerializedName("propbanknote")
    private int propBankNote;
    @SerializedName("diamond_num")
    private int userDiamondNum;
    @SerializedName("propscore")
    private int propScore;
    @SerializedName("chattype")
    private int chatType;
    @SerializedName("stay")
    private int stay;
    @SerializedName("grade")
    private int grade;
    @SerializedName("vip")
    private int vip;
    /**
     * ctime and system_time are the only long fields, so values above 2147483647 parse here but
     * would fail in any of the int fields.
     */
    @SerializedName("ctime")
    private long createTime;
    @SerializedName("props_diamond_num")
    private int propsDiamondNum;
    @SerializedName("title")
    private String title;
    @SerializedName("system_time")
    private long systemTime;
    @SerializedName("props_name")
    private String propsName;
    @SerializedName("fs")
    private int fromSystem;
    @SerializedName("linkurl")
    private String linkUrl;
    @SerializedName("liveavatarurl")
    private String liveAvatarUrl;
    @SerializedName("facePackageId")
    private int facePackageId;
    @SerializedName("image")
    private String image;
    @SerializedName("gid")
    private int gid;
    @SerializedName("useavatar")
    private int useAvatar;
    @SerializedName("groupavatar")
    private String groupAvatar;
    @SerializedName("chatid")
    private int chatId;
    @SerializedName("groupmembercount")
    private int groupMemberCount;
    @SerializedName("groupname")
    private String groupName;
    @SerializedName("level")
    private int level;
    @SerializedName("usename")
    private int useName;
    @SerializedName("deleteid")
    private int deleteId;
    @SerializedName("private_live_key")
    private String privateLiveKey;
    @SerializedName("themeId")
    private int themeId;
    @SerializedName("themeName")
    private String themeName;
    @SerializedName("themeImageUrl")
    private String themeImageUrl;
    @SerializedName("attitude")
    private int attitude;
    /**
     * Key content fills contentMessage, which getContentMessage returns; it is distinct from both
     * c and text.
     */
    @SerializedName("content")
    private String contentMessage;
    @SerializedName("author")
    private String author;
    @SerializedName("story_id")
    private String storyId;
    @SerializedName("pic")
    private String pic;


    /**
     * Returns the uid value; the from_id value comes from getFromId instead.
     */
    public int getUserId() {
        return userId;
    }

    /**
     * Returns the c value, which is null when the key was absent.
     */
    public String getMessage() {
        return message;
    }

    public String getLocalId() {
        return localId;
    }

    public int getFromId() {
        return fromId;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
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

    public int getChatType() {
        return chatType;
    }

    public int getProps() {
        return props;
    }

    public int getGrade() {
        return grade;
    }

    public int getVip() {
        return vip;
    }

    public String getText() {
        return text;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getPropsDiamondNum() {
        return propsDiamondNum;
    }

    public String getTitle() {
        return title;
    }

    public int getHour() {
        return hour;
    }

    public long getSystemTime() {
        return systemTime;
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

    public int getUseAvatar() {
        return useAvatar;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public int getChatId() {
        return chatId;
    }

    public int getGroupMemberCount() {
        return groupMemberCount;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getLevel() {
        return level;
    }

    public int getUseName() {
        return useName;
    }

    public int getDeleteId() {
        return deleteId;
    }

    public String getPrivateLiveKey() {
        return privateLiveKey;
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

    public int getAttitude() {
        return attitude;
    }

    public String getContentMessage() {
        return contentMessage;
    }

    public String getAuthor() {
        return author;
    }

    public String getStoryId() {
        return storyId;
    }

    public String getPic() {
        return pic;
    }
}
