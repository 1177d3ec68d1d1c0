/*
 * Gson-mapped message with the fixed ADD_SEAT type tag as "t" and the room id as "rid".
 * BeginAddSeatRequest has the same shape but a different tag.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class AddSeatRequest implements Serializable {

    private static final long serialVersionUID = 4117156717552149837L;

    @SerializedName(value = "t")
    private final String type = MessageType.ADD_SEAT.getContent();

    @SerializedName(value = "rid")
    private final String roomId;

    public AddSeatRequest(String roomId) {
        this.roomId = roomId;
    }
}
