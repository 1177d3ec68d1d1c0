/*
 * Describes a failed room entry: display content, the owner avatar, like and total counts, and the
 * duration both as text and in seconds.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class EnterRoomErrorResponse extends SocketBaseResponse {

    /**
     * These fields are public and have no getters, so callers read them directly; only roomId goes
     * through an accessor.
     */
    @SerializedName("c")
    public String content;
    @SerializedName("owner_avatar")
    public String ownerAvatar;
    @SerializedName("like_num")
    public int likeNum;
    @SerializedName("first")
    public int first;
    @SerializedName("duration")
    public String duration;
    @SerializedName("all_num")
    public int allNum;
    @SerializedName("duration_in_second")
    public int durationInSecond;
    private static final long serialVersionUID = 5115952851665285131L;

    @SerializedName("rid")
    protected String roomId;

    public String getRoomId() {
        return roomId;
    }
}
