/*
 * Socket message asking for a draw-and-guess subject in a room, tagged with the DUUDLE content.
 * FinishDrawGuessSubjectRequest is its counterpart and uses DUUDLE_FINISHED.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class GetDrawGuessSubjectRequest implements Serializable {

    private static final long serialVersionUID = -6037989756411236964L;

    @SerializedName("t")
    private final String type = MessageType.DUUDLE.getContent();

    @SerializedName("rid")
    private final String roomId;

    public GetDrawGuessSubjectRequest(String roomId) {
        this.roomId = roomId;
    }

}
