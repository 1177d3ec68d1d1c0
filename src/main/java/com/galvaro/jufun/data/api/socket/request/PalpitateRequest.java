/*
 * Builds the socket ping request with the fixed PING type and two integer flags, "ir" and
 * "isOwner". PalpitateByteRequest extends it with a "net" value.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class PalpitateRequest implements Serializable {
    private static final long serialVersionUID = -1393267400942734989L;
    @SerializedName("t")
    private final String type = MessageType.PING.getContent();

    /**
     * Sent as an int, not a boolean, so the caller chooses the numeric values.
     */
    @SerializedName("ir")
    private final int inRoom;

    @SerializedName("isOwner")
    private final int isOwner;

    public PalpitateRequest(int inRoom, int isOwner) {
        this.inRoom = inRoom;
        this.isOwner = isOwner;
    }


}
