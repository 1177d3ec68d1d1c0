/*
 * Builds a socket request with the RESET_TIME type. It carries only a room id, so the type string
 * alone tells the server what to do.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class ResetTimeRequest implements Serializable {

    private static final long serialVersionUID = -1483963697084181408L;
    @SerializedName("t")
    private final String type = MessageType.RESET_TIME.getContent();

    @SerializedName("rid")
    private final String roomId;

    public ResetTimeRequest(String roomId) {
        this.roomId = roomId;
    }
}
