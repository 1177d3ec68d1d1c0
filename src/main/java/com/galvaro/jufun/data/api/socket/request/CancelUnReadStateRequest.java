/*
 * Gson-mapped message with the fixed CHAT_READ type tag and a primitive user id under "uid". It
 * carries no room id, and the uid is always emitted.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class CancelUnReadStateRequest implements Serializable {

    private static final long serialVersionUID = 3342093979609117341L;

    @SerializedName(value = "t")
    private final String type = MessageType.CHAT_READ.getContent();

    @SerializedName(value = "uid")
    private final int userId;

    public CancelUnReadStateRequest(int userId) {
        this.userId = userId;
    }
}
