/*
 * Quit-game message. The t tag is fixed from MessageType.QUIT_GAME for every instance, so the
 * caller supplies only the room id; both are final and sent as t and rid.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class StopGameRequest implements Serializable {

    private static final long serialVersionUID = -8307123231998068690L;

    public StopGameRequest(String roomId) {
        this.roomId = roomId;
    }

    @SerializedName("t")
    private final String type = MessageType.QUIT_GAME.getContent();
    @SerializedName("rid")
    private final String roomId;

}
