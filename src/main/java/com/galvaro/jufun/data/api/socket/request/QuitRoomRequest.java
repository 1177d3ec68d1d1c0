/*
 * Builds the socket message for leaving a room. It holds a fixed QUIT_ROOM type and the room id
 * given at construction.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class QuitRoomRequest implements Serializable {
    private static final long serialVersionUID = -7477752458026699091L;

    @SerializedName("t")
    private final String type = MessageType.QUIT_ROOM.getContent();

    @SerializedName("rid")
    private final String roomId;

    public QuitRoomRequest(String roomId) {
        this.roomId = roomId;
    }
}
