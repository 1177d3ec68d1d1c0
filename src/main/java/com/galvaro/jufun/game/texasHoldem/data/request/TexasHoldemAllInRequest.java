/*
 * Gson-annotated all-in action body: the fixed MessageType.ALL_IN content under "t", the room id
 * under "rid" and a coin count under "user_coins".
 */
package com.galvaro.jufun.game.texasHoldem.data.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class TexasHoldemAllInRequest implements Serializable {

    private static final long serialVersionUID = 3687627433594588319L;
    @SerializedName("t")
    private final String type = MessageType.ALL_IN.getContent();
    @SerializedName("rid")
    private final String roomId;
    /**
     * Kept exactly as passed, with no range check, so zero or negative counts are serialized
     * unchanged.
     */
    @SerializedName("user_coins")
    private final int userCoins;

    public TexasHoldemAllInRequest(String roomId, int userCoins) {
        this.roomId = roomId;
        this.userCoins = userCoins;

    }
}
