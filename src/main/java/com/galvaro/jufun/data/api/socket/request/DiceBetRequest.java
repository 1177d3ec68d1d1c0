/*
 * Bet message that pairs a DiceBetInfo (key betinfo) with the room id (rid), with t fixed to the
 * content string of MessageType.BET so the receiver can tell the message kind.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class DiceBetRequest implements Serializable {
    private static final long serialVersionUID = -641288018336037492L;

    @SerializedName("t")
    private final String type = MessageType.BET.getContent();

    @SerializedName("betinfo")
    private final DiceBetInfo diceBetInfo;

    @SerializedName("rid")
    private final String roomId;

    public DiceBetRequest(DiceBetInfo diceBetInfo, String roomId) {
        this.diceBetInfo = diceBetInfo;
        this.roomId = roomId;
    }
}
