/*
 * Socket message removing a user from a seat in a room, tagged with KICK_SEAT. It has the same
 * shape as KickUserFromRoomRequest, which differs only in its KICK_OUT tag.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class KickSeatUserRequest implements Serializable {

    private static final long serialVersionUID = -641288018336037492L;

    @SerializedName("t")
    private final String type = MessageType.KICK_SEAT.getContent();

    @SerializedName("userId")
    private final int userId;

    @SerializedName("rid")
    private final String roomId;

    public KickSeatUserRequest(int userId, String roomId) {
        this.userId = userId;
        this.roomId = roomId;
    }

}
