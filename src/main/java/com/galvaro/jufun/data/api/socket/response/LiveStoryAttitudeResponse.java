/*
 * Read-only data carrying an attitude value for a story_id, with content, the sender's from_id,
 * from_nick and avatar, and chattype, ctime, fs, local_id, pic and title. Fields are private with
 * getters only.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class LiveStoryAttitudeResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 2040762777726887709L;

    @SerializedName("attitude")
    private int attitude;

    @SerializedName("content")
    private String content;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("chattype")
    private int chatType;

    /**
     * ctime is read as a long into createTime.
     */
    @SerializedName("ctime")
    private long createTime;

    @SerializedName("from_id")
    private int fromId;

    @SerializedName("from_nick")
    private String fromNick;

    /**
     * The fs key is stored here under the name fromSystem, while LiveAlertResponse and
     * LiveStoryResponse keep the name fs; the JSON key is the same in all three.
     */
    @SerializedName("fs")
    private int fromSystem;

    @SerializedName("local_id")
    private String localId;

    @SerializedName("pic")
    private String pic;

    @SerializedName("story_id")
    private String storyId;

    @SerializedName("title")
    private String title;

    public int getAttitude() {
        return attitude;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getChatType() {
        return chatType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFromId() {
        return fromId;
    }

    public String getFromNick() {
        return fromNick;
    }

    public int getFromSystem() {
        return fromSystem;
    }

    public String getLocalId() {
        return localId;
    }

    public String getPic() {
        return pic;
    }

    public String getStoryId() {
        return storyId;
    }

    public String getTitle() {
        return title;
    }
}
