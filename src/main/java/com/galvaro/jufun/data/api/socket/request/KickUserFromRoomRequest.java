/*
 * Socket message removing a user from a room, tagged with KICK_OUT and sent as "t", "userId" and
 * "rid".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class KickUserFromRoomRequest implements Serializable {

    private static final long serialVersionUID = 8819146960482160341L;

    @SerializedName("t")
    private final String type = MessageType.KICK_OUT.getContent();

    @SerializedName("userId")
    private final int userId;

    @SerializedName("rid")
    private final String roomId;

    /**
     * The user id comes before the room id, the same order as in KickSeatUserRequest.
     */
    public KickUserFromRoomRequest(int userId, String roomId) {
        this.userId = userId;
        this.roomId = roomId;
    }

}
