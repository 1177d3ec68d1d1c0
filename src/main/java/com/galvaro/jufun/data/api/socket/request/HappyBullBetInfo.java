/*
 * Bet payload for the happy-bull game: normal and total coin counts, with gid fixed to the
 * HAPPY_BULL code.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.game.GameType;

import java.io.Serializable;

public class HappyBullBetInfo implements Serializable {

    private static final long serialVersionUID = -2823068257261139456L;

    @SerializedName("gid")
    private final int gameId;

    @SerializedName("normal")
    private final Integer normalCoinCount;

    @SerializedName("total_coins")
    private final Integer totalCoins;

    /**
     * The constructor does not set this field and leaves it null. With Gson's default settings a
     * null value is omitted when the object is written.
     */
    @SerializedName("baseBankerMul")
    private Integer baseBankerMul;

    @SerializedName("raiseMul")
    private Integer raiseMul;

    /**
     * Either count may be null, and Gson's default settings then leave out that key.
     */
    public HappyBullBetInfo(Integer normalCoinCount, Integer totalCoins) {
        this.gameId = GameType.HAPPY_BULL.getCode();
        this.normalCoinCount = normalCoinCount;
        this.totalCoins = totalCoins;
    }

    public Integer getNormalCoinCount() {
        return normalCoinCount;
    }

    public Integer getTotalCoins() {
        return totalCoins;
    }

    public Integer getBaseBankerMul() {
        return baseBankerMul;
    }

    public Integer getRaiseMul() {
        return raiseMul;
    }
}
