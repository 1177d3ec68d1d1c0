/*
 * Read-only fields for a seat removal notice: room id, affected user id, a description and the
 * from_id user id, mapped from rid, userId, desc and from_id; the ids read 0 when missing.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * Des:踢出座位通知
 */
public class KickSeatUserResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -1139036283108770818L;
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

    public String getDesc() {
        return desc;
    }

    public int getFromUserId() {
        return fromUserId;
    }
}
