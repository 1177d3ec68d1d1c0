/*
 * Gson-mapped chat message with the fixed AT_PUB_MSG tag, text under "c", a room id, and user ids
 * under "ids".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class AtpubMsgRequest implements Serializable {

    @SerializedName(value = "t")
    private String type = MessageType.AT_PUB_MSG.getContent();

    @SerializedName(value = "c")
    private String chatMessage;

    /**
     * This room id is an int, so it serializes as a JSON number, while sibling requests send "rid"
     * as a string.
     */
    @SerializedName(value = "rid")
    private int roomId;

    @SerializedName(value = "ids")
    private Integer[] ids;

    public AtpubMsgRequest(String chatMessage, int roomId, Integer[] ids) {
        this.chatMessage = chatMessage;
        this.roomId = roomId;
        this.ids = ids;
    }

}
