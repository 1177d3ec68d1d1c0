/*
 * Gson model for a seat update read from the socket; every field is private with a getter and no
 * setter, so values come only from deserialization.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeatResponse implements Serializable {
    private static final long serialVersionUID = -8288492774376019538L;
    @SerializedName("t")
    private String type;
    @SerializedName("c")
    private String content;
    @SerializedName("rid")
    private String roomId;
    //麦上用户的id  串
    @SerializedName("sl")
    private String seatUserIds;
    /**
     * Missing keys leave these strings null; getType returns the raw string, not a MessageType as
     * SocketBaseResponse does.
     */
    @SerializedName("mph")
    private String micUserId;

    public String getSeatUserIds() {
        return seatUserIds;
    }

    public String getContent() {
        return content;
    }

    public String getMicUserId() {
        return micUserId;
    }

    public String getType() {
        return type;
    }

    public String getRoomId() {
        return roomId;
    }
}
