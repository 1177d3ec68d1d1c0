/*
 * Builds a socket request with the REMOVE_PERMASSIST type. It carries only a user id, so unlike
 * RemoveAssistRequest it names no room.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class RemovePermassistRequest implements Serializable {

    private static final long serialVersionUID = -6519222224926505465L;

    @SerializedName("t")
    private final String type = MessageType.REMOVE_PERMASSIST.getContent();

    @SerializedName("uid")
    private final int userId;

    public RemovePermassistRequest(int userId) {
        this.userId = userId;
    }
}
