/*
 * Gson-mapped message that pairs the fixed GET_HIS_BET_RESULT type tag under "t" with the room id
 * under "rid". It has no other fields.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class DiceBetHisRequest implements Serializable {


    private static final long serialVersionUID = -8544344713767719033L;

    @SerializedName(value = "t")
    private final String type = MessageType.GET_HIS_BET_RESULT.getContent();

    @SerializedName(value = "rid")
    private final String roomId;

    public DiceBetHisRequest(String roomId) {
        this.roomId = roomId;
    }


}
