/*
 * Builds a socket request that carries only the room id. Its type is fixed to the GET_RESULT
 * content from MessageType, so every instance serializes the same "t".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class PublicAnswerRequest implements Serializable {
    private static final long serialVersionUID = -5554807488790757543L;
    @SerializedName("t")
    private final String type = MessageType.GET_RESULT.getContent();

    @SerializedName("rid")
    private final String roomId;

    public PublicAnswerRequest(String roomId) {
        this.roomId = roomId;
    }
}
