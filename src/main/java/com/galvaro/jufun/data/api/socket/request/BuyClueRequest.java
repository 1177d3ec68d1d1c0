/*
 * Gson-mapped message that pairs the fixed CLUE type tag under "t" with the room id under "rid".
 * Both values are fixed once built.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class BuyClueRequest implements Serializable  {

    private static final long serialVersionUID = -1402764370639741915L;

    @SerializedName(value = "t")
    private final String type = MessageType.CLUE.getContent();

    @SerializedName(value = "rid")
    private final String roomId;

    public BuyClueRequest(String roomId) {
        this.roomId = roomId;
    }
}
