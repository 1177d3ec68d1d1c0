/*
 * Message to enter a game in a room, with t fixed to the content of MessageType.ENTER_GAME. It
 * carries the room id, the game id, lower and upper bet bounds, a lower bound on player coins and
 * a round_off flag, all sent exactly as passed in.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class EnterGameRequest implements Serializable {

    private static final long serialVersionUID = 4791749891058423776L;

    @SerializedName("t")
    private final String type = MessageType.ENTER_GAME.getContent();

    /**
     * Not final, so setRoomId can point an already built request at another room.
     */
    @SerializedName("rid")
    private String roomId;

    @SerializedName("gid")
    private final int gameId;

    @SerializedName("bet_lower")
    private final int betLower;

    @SerializedName("bet_upper")
    private final int betUpper;

    @SerializedName("player_coin_lower")
    private final int playerCoinLower;
    /**
     * Not final, yet no setter exists, so it keeps the value given to the constructor.
     */
    @SerializedName("round_off")
    private boolean round_off;

    public EnterGameRequest(String roomId, int gameId, int betLower, int betUpper, int playerCoinLower, boolean round_off) {
        this.roomId = roomId;
        this.gameId = gameId;
        this.betLower = betLower;
        this.betUpper = betUpper;
        this.playerCoinLower = playerCoinLower;
        this.round_off=round_off;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
