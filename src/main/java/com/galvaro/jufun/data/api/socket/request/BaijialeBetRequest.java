/*
 * Wraps a BaijialeBetInfo under "betinfo", together with the fixed BET type tag and a room id, so
 * Gson nests the bet object inside the message.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class BaijialeBetRequest implements Serializable {

    private static final long serialVersionUID = -5083579662096300617L;

    @SerializedName(value = "t")
    private final String type = MessageType.BET.getContent();

    /**
     * BlackJackBetRequest sends the same BET tag. The nested betinfo carries its own gid.
     */
    @SerializedName(value = "betinfo")
    private final BaijialeBetInfo baijialeBetInfo;

    @SerializedName(value = "rid")
    private final String roomId;

    public BaijialeBetRequest(BaijialeBetInfo baijialeBetInfo, String roomId) {
        this.baijialeBetInfo = baijialeBetInfo;
        this.roomId = roomId;
    }

}
