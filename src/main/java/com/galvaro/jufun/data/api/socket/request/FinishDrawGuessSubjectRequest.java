/*
 * Socket message telling the server that the draw-and-guess subject in a room is finished. It is
 * sent as "t" plus "rid".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class FinishDrawGuessSubjectRequest implements Serializable {

    private static final long serialVersionUID = 4158740318931883676L;

    @SerializedName("t")
    private final String type = MessageType.DUUDLE_FINISHED.getContent();

    /**
     * The Java name differs from the JSON key, and the wire name is "rid".
     */
    @SerializedName("rid")
    private final String roomId;

    public FinishDrawGuessSubjectRequest(String roomId) {
        this.roomId = roomId;
    }

}
