/*
 * Read-only alert message data from a socket payload: the sender's id, nick and avatar, title,
 * desc and key_desc texts, a picture with its pwidth and pheight sizes, a local_id, an unread
 * count, chattype, fs and the ctime time. All fields are private with getters only, so once Gson
 * fills them nothing in this class changes them.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class LiveAlertResponse extends SocketBaseResponse {

    private static final long serialVersionUID = -4871179555876871619L;

    @SerializedName("chattype")
    private int chatType;

    @SerializedName("fs")
    private int fs;

    /**
     * ctime is read as a long and getTime returns it unchanged.
     */
    @SerializedName("ctime")
    private long time;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("from_nick")
    private String nickName;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String description;

    @SerializedName("key_desc")
    private String keyDescription;

    @SerializedName("pic")
    private String pic;

    @SerializedName("from_id")
    private int fromId;

    /**
     * Width and height read 0 when pwidth or pheight is missing, so callers that size pic from
     * them must allow for zero.
     */
    @SerializedName("pwidth")
    private int imageWidth;

    @SerializedName("pheight")
    private int imageHeight;

    @SerializedName("local_id")
    private String localId;

    @SerializedName("unread")
    private int unread;

    public String getAvatar() {
        return avatar;
    }

    public int getChatType() {
        return chatType;
    }

    public String getDescription() {
        return description;
    }

    public int getFromId() {
        return fromId;
    }

    public int getFs() {
        return fs;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getKeyDescription() {
        return keyDescription;
    }

    public String getLocalId() {
        return localId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPic() {
        return pic;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getUnread() {
        return unread;
    }
}
