/*
 * Socket message posting a public chat message to a room, tagged with PUB_MESSAGE and carrying the
 * text under "c".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class LiveChatRequest implements Serializable {

    private static final long serialVersionUID = -5266459900054796392L;

    @SerializedName("t")
    private final String type = MessageType.PUB_MESSAGE.getContent();

    @SerializedName("c")
    private final String message;

    @SerializedName("rid")
    private final String roomId;

    /**
     * The text is sent unchanged, since no length or content check happens here.
     */
    public LiveChatRequest(String message, String roomId) {
        this.message = message;
        this.roomId = roomId;
    }

}
