/*
 * Wraps a BlackJackBetInfo under "betinfo", together with the fixed BET type tag and a room id. It
 * mirrors BaijialeBetRequest, with a different nested payload type.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class BlackJackBetRequest implements Serializable {

    private static final long serialVersionUID = 2386158649648614999L;

    @SerializedName(value = "t")
    private final String type = MessageType.BET.getContent();

    @SerializedName(value = "betinfo")
    private final BlackJackBetInfo blackJackBetInfo;

    @SerializedName(value = "rid")
    private final String roomId;

    public BlackJackBetRequest(BlackJackBetInfo blackJackBetInfo, String roomId) {
        this.blackJackBetInfo = blackJackBetInfo;
        this.roomId = roomId;
    }
}
