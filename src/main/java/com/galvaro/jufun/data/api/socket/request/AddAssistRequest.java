/*
 * Gson-mapped message carrying the fixed ADD_ASSIST type tag as "t", a room id as "rid" and a
 * numeric user id as "uid".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class AddAssistRequest implements Serializable  {

    private static final long serialVersionUID = 5557040926416185695L;

    @SerializedName(value = "t")
    private final String type = MessageType.ADD_ASSIST.getContent();

    @SerializedName(value = "rid")
    private final String roomId;

    @SerializedName(value = "uid")
    private final int userId;

    /**
     * Both values are final, so each instance describes exactly one room and user pair.
     */
    public AddAssistRequest(String roomId, int userId) {
        this.roomId = roomId;
        this.userId = userId;
    }
}
