/*
 * Builds the socket request that removes the assist role from one user in one room. It sends the
 * fixed REMOVE_ASSIST type with the room id and user id.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class RemoveAssistRequest implements Serializable {

    private static final long serialVersionUID = 6306204868780411564L;
    @SerializedName("t")
    private final String type = MessageType.REMOVE_ASSIST.getContent();

    @SerializedName("rid")
    private final String roomId;

    @SerializedName("uid")
    private final int userId;

    public RemoveAssistRequest(String roomId, int userId) {
        this.roomId = roomId;
        this.userId = userId;
    }
}
