/*
 * Builds the socket bet request. It wraps a RussianBetInfo under "betinfo" together with the room
 * id, and its type is fixed to BET. Gson serializes the nested info object with its own keys
 * inside the same JSON.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class RussianBetRequest implements Serializable {
    private static final long serialVersionUID = -641288018336037492L;

    @SerializedName("t")
    private final String type = MessageType.BET.getContent();

    @SerializedName("betinfo")
    private final RussianBetInfo diceBetInfo;

    @SerializedName("rid")
    private final String roomId;

    public RussianBetRequest(RussianBetInfo diceBetInfo, String roomId) {
        this.diceBetInfo = diceBetInfo;
        this.roomId = roomId;
    }
}
