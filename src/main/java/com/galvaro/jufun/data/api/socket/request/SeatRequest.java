/*
 * Immutable seat message for a room: the caller supplies both the type tag and the room id, and
 * Gson writes them as t and rid.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeatRequest implements Serializable {

    private static final long serialVersionUID = -1393267400942734989L;

    public SeatRequest(String type, String roomId) {
        this.type = type;
        this.roomId = roomId;
    }

    @SerializedName("t")
    private final String type;
    @SerializedName("rid")
    private final String roomId;

}
