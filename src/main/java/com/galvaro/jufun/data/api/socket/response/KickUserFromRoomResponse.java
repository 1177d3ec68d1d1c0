/*
 * Adds a room id, a description and a user id to the base socket response, read from the keys rid,
 * desc and userId; a missing userId reads as 0.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * Des:KickUserFromRoom
 */
public class KickUserFromRoomResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 6412557938916987117L;
    @SerializedName("rid")
    protected String roomId;
    @SerializedName("desc")
    protected String desc;
    @SerializedName("userId")
    protected int userId;
    public String getRoomId() {
        return roomId;
    }

    public String getDesc() {
        return desc;
    }

    public int getUserId() {
        return userId;
    }
}
