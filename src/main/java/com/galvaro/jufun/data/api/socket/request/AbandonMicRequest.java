/*
 * Gson-mapped message that pairs the fixed DROP_MIC type tag under key "t" with the room id under
 * "rid". Only the room varies between instances, and it is fixed once built.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class AbandonMicRequest implements Serializable {

    private static final long serialVersionUID = -6647938182911759291L;

    @SerializedName(value = "t")
    private final String type = MessageType.DROP_MIC.getContent();

    @SerializedName(value = "rid")
    private final String roomId;

    public AbandonMicRequest(String roomId) {
        this.roomId = roomId;
    }

}
