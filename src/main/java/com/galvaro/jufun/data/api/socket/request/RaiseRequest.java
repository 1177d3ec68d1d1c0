/*
 * Builds the socket request that adds coins in a room. It sends the coins added and the user's
 * coin total as longs, with the room id.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class RaiseRequest implements Serializable {
    private static final long serialVersionUID = 7648279156505468058L;

    @SerializedName("t")
    private final String type = MessageType.RAISE.getContent();

    /**
     * addCoins and userCoins are stored separately, and nothing here derives one from the other.
     * The caller must keep them consistent.
     */
    @SerializedName("add_coins")
    private final long addCoins;

    @SerializedName("user_coins")
    private final long userCoins;

    @SerializedName("rid")
    private final String roomId;

    public RaiseRequest(long addCoins, long userCoins, String roomId) {
        this.addCoins = addCoins;
        this.userCoins = userCoins;
        this.roomId = roomId;
    }
}
