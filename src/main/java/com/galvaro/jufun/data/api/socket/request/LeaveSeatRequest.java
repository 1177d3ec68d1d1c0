/*
 * Socket message for leaving a seat in a room, carrying only the LEAVE_SEAT tag and the room id
 * under "rid".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class LeaveSeatRequest implements Serializable {

    private static final long serialVersionUID = -8656537042878357880L;

    @SerializedName("t")
    private final String type = MessageType.LEAVE_SEAT.getContent();

    @SerializedName("rid")
    private final String roomId;

    public LeaveSeatRequest(String roomId) {
        this.roomId = roomId;
    }
}
