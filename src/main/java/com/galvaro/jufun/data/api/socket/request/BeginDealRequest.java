/*
 * Gson-mapped message with the fixed BEGIN_DEAL type tag, a room id, and a flag under
 * "participate".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class BeginDealRequest implements Serializable {

    private static final long serialVersionUID = -6614052315067189622L;

    @SerializedName(value = "t")
    private final String type = MessageType.BEGIN_DEAL.getContent();

    @SerializedName(value = "rid")
    private final String roomId;

    /**
     * The flag is a primitive boolean, so it is always written to the JSON as true or false and
     * never omitted.
     */
    @SerializedName(value = "participate")
    private final boolean participate;

    public BeginDealRequest(String roomId, boolean participate) {
        this.roomId = roomId;
        this.participate = participate;
    }

}
