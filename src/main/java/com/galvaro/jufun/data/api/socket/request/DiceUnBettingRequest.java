/*
 * Message that carries only a room id under rid, with t fixed to the content of
 * MessageType.UNBETTING; it differs from DiceBettingRequest only in that type string.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class DiceUnBettingRequest implements Serializable {
    private static final long serialVersionUID = 3899523708587002065L;

    @SerializedName("t")
    private final String type = MessageType.UNBETTING.getContent();

    @SerializedName("rid")
    private final String roomId;

    public DiceUnBettingRequest(String roomId) {
        this.roomId = roomId;
    }
}
