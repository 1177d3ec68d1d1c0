/*
 * Socket message asking to hold the microphone in a room, sent as the HOLD_MIC tag plus the room
 * id under "rid".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class HoldMicRequest implements Serializable {

    private static final long serialVersionUID = -1107010349306595682L;

    @SerializedName("t")
    private final String type = MessageType.HOLD_MIC.getContent();

    @SerializedName("rid")
    private final String roomId;

    public HoldMicRequest(String roomId) {
        this.roomId = roomId;
    }

}
