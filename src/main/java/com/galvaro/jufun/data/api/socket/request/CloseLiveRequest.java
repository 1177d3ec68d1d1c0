/*
 * Gson-mapped message that pairs the fixed CLOSE_LIVE type tag under "t" with the room id under
 * "rid". Both values are fixed at construction.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class CloseLiveRequest implements Serializable {

    private static final long serialVersionUID = -131746256652805320L;

    @SerializedName(value = "t")
    private final String type = MessageType.CLOSE_LIVE.getContent();

    @SerializedName(value = "rid")
    private final String roomId;

    public CloseLiveRequest(String roomId) {
        this.roomId = roomId;
    }

}
