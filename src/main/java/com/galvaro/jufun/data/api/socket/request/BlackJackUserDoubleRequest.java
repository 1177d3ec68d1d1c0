/*
 * Gson-mapped message that pairs the fixed USER_BLACK_JACK_DOUBLE type tag under "t" with the room
 * id under "rid". It has no other fields.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class BlackJackUserDoubleRequest implements Serializable {

    private static final long serialVersionUID = 5607703318333065674L;

    @SerializedName(value = "t")
    private final String type = MessageType.USER_BLACK_JACK_DOUBLE.getContent();

    @SerializedName(value = "rid")
    private final String roomId;

    public BlackJackUserDoubleRequest(String roomId) {
        this.roomId = roomId;
    }

}
