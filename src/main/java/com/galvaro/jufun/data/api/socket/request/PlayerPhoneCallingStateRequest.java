/*
 * Builds the socket message that reports a phone-call state for one room. It sends only the fixed
 * PHONE type and the room id, so the state itself is not part of it.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class PlayerPhoneCallingStateRequest implements Serializable {
    private static final long serialVersionUID = 2750745061101239682L;
    @SerializedName("t")
    private final String type = MessageType.PHONE.getContent();
    @SerializedName("rid")
    private final String roomId;

    public PlayerPhoneCallingStateRequest(String roomId) {
        this.roomId = roomId;
    }
}
