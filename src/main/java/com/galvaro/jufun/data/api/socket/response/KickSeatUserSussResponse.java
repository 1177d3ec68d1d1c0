/*
 * Declares the same four fields and JSON keys as KickSeatUserResponse (rid, userId, desc, from_id)
 * in a distinct type; the int ids read 0 and the strings null when a key is absent.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * Des:被踢出普通座位
 */
public class KickSeatUserSussResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 7173101918338941395L;
    @SerializedName("rid")
    protected String roomId;
    @SerializedName("userId")
    protected int userId;
    @SerializedName("desc")
    protected String desc;
    @SerializedName("from_id")
    protected int fromUserId;

    public String getRoomId() {
        return roomId;
    }

    public int getUserId() {
        return userId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getDesc() {
        return desc;
    }
}
