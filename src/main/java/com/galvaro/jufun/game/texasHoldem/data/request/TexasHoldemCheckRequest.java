/*
 * Gson-annotated check action body: the "t" key always carries the MessageType.CHECK content and
 * "rid" the room id, and as final fields neither changes after construction.
 */
package com.galvaro.jufun.game.texasHoldem.data.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class TexasHoldemCheckRequest implements Serializable {
    private static final long serialVersionUID = 6469910215581869742L;
    @SerializedName("t")
    private final String type = MessageType.CHECK.getContent();
    @SerializedName("rid")
    private final String roomId;

    public TexasHoldemCheckRequest(String roomId) {
        this.roomId = roomId;
    }
}
