/*
 * Bet payload for a flappy-bird bet, nested under "betinfo" in FlappyBirdRequest.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.game.GameType;

import java.io.Serializable;

public class FlappyBirdBetInfo implements Serializable {

    private static final long serialVersionUID = -3843956073999249891L;

    @SerializedName("gid")
    private final int gameId;

    @SerializedName("normal")
    private final Integer normalCoinCount;

    @SerializedName("total_coins")
    private final Integer totalCoins;

    /**
     * gameId is always taken from GameType.BAIJIALE and totalCoins is always null. With Gson's
     * default settings only "gid" and "normal" are written, and "normal" is dropped as well when
     * the count is null.
     */
    public FlappyBirdBetInfo(final Integer normalCoinCount) {
        this.gameId = GameType.BAIJIALE.getCode();
        this.normalCoinCount = normalCoinCount;
        this.totalCoins = null;
    }

    public Integer getNormalCoinCount() {
        return normalCoinCount;
    }

    public Integer getTotalCoins() {
        return totalCoins;
    }

}
