/*
 * Holds one chat message pushed over the socket: its text, the sender's id, nick, avatar, grade
 * and vip level, and the room it belongs to. Gson fills the private fields, and callers only read
 * them through the getters.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class DanmakuResponse extends SocketBaseResponse {

    @SerializedName("c")
    private String content;

    @SerializedName("from_id")
    private int fromUserId;

    @SerializedName("from_nick")
    private String fromUserNick;

    @SerializedName("avatar")
    private String fromUserAvatar;

    @SerializedName("grade")
    private int fromUserGrade;

    @SerializedName("vip")
    private int fromUserVip;

    /**
     * Parsed as an int here, while several sibling responses keep rid as a String.
     */
    @SerializedName("rid")
    private int roomId;

    /**
     * The assist markers are plain ints, so a message without these keys reads as 0 rather than
     * null.
     */
    @SerializedName("is_assist")
    protected int isAssist;

    @SerializedName("is_perm_assist")
    protected int isPermAssist;

    public String getContent() {
        return content;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getFromUserNick() {
        return fromUserNick;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public int getFromUserGrade() {
        return fromUserGrade;
    }

    public int getFromUserVip() {
        return fromUserVip;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getIsAssist() {
        return isAssist;
    }

    public int getIsPermAssist() {
        return isPermAssist;
    }
}
