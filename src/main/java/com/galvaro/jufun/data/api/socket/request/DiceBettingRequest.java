/*
 * Message that carries only a room id under rid, with t fixed to the content of
 * MessageType.BETTING; unlike DiceBetRequest it sends no amounts.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class DiceBettingRequest implements Serializable {

    private static final long serialVersionUID = -6064933312182540658L;

    @SerializedName("t")
    private final String type = MessageType.BETTING.getContent();

    @SerializedName("rid")
    private final String roomId;

    public DiceBettingRequest(String roomId) {
        this.roomId = roomId;
    }
}
