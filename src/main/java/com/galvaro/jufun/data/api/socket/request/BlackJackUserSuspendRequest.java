/*
 * Gson-mapped message that pairs the fixed USER_BLACK_JACK_SUSPEND type tag under "t" with the
 * room id under "rid". It has no other fields.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class BlackJackUserSuspendRequest implements Serializable {

    private static final long serialVersionUID = -1175929131108960015L;

    @SerializedName(value = "t")
    private final String type = MessageType.USER_BLACK_JACK_SUSPEND.getContent();

    @SerializedName(value = "rid")
    private final String roomId;

    public BlackJackUserSuspendRequest(String roomId) {
        this.roomId = roomId;
    }

}
