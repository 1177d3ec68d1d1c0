/*
 * Read-only story notice data: the sender's id, nick and avatar, chattype, an unread count, the
 * ctime value as a long timestamp, fs and an isPublisher flag kept as an int. Every field is
 * private with only a getter.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class LiveStoryResponse extends SocketBaseResponse {

    private static final long serialVersionUID = -6744622376687259194L;

    @SerializedName("from_id")
    private int fromId;

    @SerializedName("from_nick")
    private String nickName;

    @SerializedName("chattype")
    private int chattype;

    @SerializedName("unread")
    private int unread;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("ctime")
    private long timestamp;

    @SerializedName("fs")
    private int fs;

    /**
     * isPublisher is an int rather than a boolean, so callers compare it to a number; a missing
     * key reads 0.
     */
    @SerializedName("isPublisher")
    private int isPublisher;

    public String getAvatar() {
        return avatar;
    }

    public int getChattype() {
        return chattype;
    }

    public int getFs() {
        return fs;
    }

    public String getNickName() {
        return nickName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getUnread() {
        return unread;
    }

    public int getFromId() {
        return fromId;
    }

    public int getIsPublisher() {
        return isPublisher;
    }
}
