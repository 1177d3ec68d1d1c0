/*
 * Account figures for a room read from a socket message: safebox, score and diamond_num as int,
 * and total_coins and game_coin_changed as long. getSafebox sits above the field declarations but
 * is an ordinary getter. No setters exist, and every field keeps the Java default of 0 or null
 * when its key is absent.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class LiveAccountResponse extends SocketBaseResponse{

    private static final long serialVersionUID = 5812917349505681718L;

    public int getSafebox() {
        return safebox;
    }

    @SerializedName("rid")
    protected String roomId;

    @SerializedName("safebox")
    protected int safebox;

    @SerializedName("total_coins")
    protected long totalCoins;

    @SerializedName("game_coin_changed")
    protected long gameCoinChanged;

    @SerializedName("score")
    protected int score;

    @SerializedName("diamond_num")
    protected int diamondNum;

    public String getRoomId() {
        return roomId;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public long getTotalCoins() {
        return totalCoins;
    }

    public long getGameCoinChanged() {
        return gameCoinChanged;
    }

    public int getScore() {
        return score;
    }
}
