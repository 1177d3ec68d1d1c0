/*
 * Gson-mapped message with the fixed RAISE type tag, a room id and a multiplier under "mul".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class AddRaiseRequest implements Serializable {

    private static final long serialVersionUID = -6614052315067189622L;

    @SerializedName(value = "t")
    private final String type = MessageType.RAISE.getContent();

    /**
     * The constructor always overwrites this default of 1, so the emitted value is whatever the
     * caller passes.
     */
    @SerializedName(value = "mul")
    private int mul = 1;

    @SerializedName(value = "rid")
    private final String roomId;

    public AddRaiseRequest(String roomId, int mul) {
        this.roomId = roomId;
        this.mul = mul;
    }

}
