/*
 * Gson-mapped message with the fixed BEGIN_ADD_SEAT type tag as "t" and the room id as "rid". It
 * differs from AddSeatRequest only in the tag.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class BeginAddSeatRequest implements Serializable {

    private static final long serialVersionUID = -8964598949118940778L;

    @SerializedName(value = "t")
    private final String type = MessageType.BEGIN_ADD_SEAT.getContent();

    @SerializedName(value = "rid")
    private final String roomId;

    public BeginAddSeatRequest(String roomId) {
        this.roomId = roomId;
    }
}
