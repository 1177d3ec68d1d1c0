/*
 * Gson-annotated body for a fold action: "t" always holds the MessageType.FOLD content and "rid"
 * the room id passed to the constructor.
 */
package com.galvaro.jufun.game.texasHoldem.data.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class FoldCardRequest implements Serializable {

    private static final long serialVersionUID = -7238999507621759998L;
    @SerializedName("t")
    private final String type = MessageType.FOLD.getContent();
    @SerializedName("rid")
    private final String roomId;

    public FoldCardRequest(String roomId) {
        this.roomId = roomId;
    }
}
