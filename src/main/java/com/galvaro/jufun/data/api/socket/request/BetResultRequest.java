/*
 * Gson-mapped message with the fixed BET_RESULT tag and a room id. Nothing in this class assigns
 * code or firstCoinsNotEnough, so both stay 0 and are emitted as 0.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class BetResultRequest implements Serializable {


    private static final long serialVersionUID = 1031407515175054281L;

    @SerializedName(value = "code")
    private int code;

    @SerializedName(value = "firstCoinsNotEnough")
    private int firstCoinsNotEnough;

    @SerializedName(value = "t")
    private final String type = MessageType.BET_RESULT.getContent();

    @SerializedName(value = "rid")
    private final String roomId;

    public BetResultRequest(String roomId) {
        this.roomId = roomId;
    }


}
