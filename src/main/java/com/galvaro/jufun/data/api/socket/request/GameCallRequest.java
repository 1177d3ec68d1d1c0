/*
 * Socket message sending a game call in a room together with the user's coin count, written as
 * "t", "rid" and "user_coins".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class GameCallRequest implements Serializable {

    private static final long serialVersionUID = -1571500011963905941L;

    @SerializedName("t")
    private final String type = MessageType.GAME_CALL.getContent();

    @SerializedName("rid")
    private final String roomId;

    /**
     * Held as an int, so a coin count above Integer.MAX_VALUE cannot be sent.
     */
    @SerializedName("user_coins")
    private final int userCoins;

    public GameCallRequest(String roomId, int userCoins) {
        this.roomId = roomId;
        this.userCoins = userCoins;
    }
}
