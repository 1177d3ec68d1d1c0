/*
 * Gson-mapped message with the fixed BANKER type tag, a room id and a multiplier under "mul". It
 * has the same shape as AddRaiseRequest.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class BankerRequest implements Serializable {

    private static final long serialVersionUID = -6614052315067189622L;

    @SerializedName(value = "t")
    private final String type = MessageType.BANKER.getContent();

    /**
     * The constructor replaces this default of 1 with the caller's value.
     */
    @SerializedName(value = "mul")
    private int mul = 1;

    @SerializedName(value = "rid")
    private final String roomId;

    public BankerRequest(String roomId, int mul) {
        this.roomId = roomId;
        this.mul = mul;
    }

}
