/*
 * Bet payload whose "gid" always holds the BAIJIALE game code, alongside coin amounts for the
 * normal and pair bets. getAllBetCoin totals those two amounts.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.game.GameType;

import java.io.Serializable;

public class BaijialeBetInfo implements Serializable  {


    private static final long serialVersionUID = -4131031435917945968L;

    @SerializedName(value = "gid")
    private final int gameId = GameType.BAIJIALE.getCode();

    /**
     * These amounts are Integer rather than int, so either one may be null. The summing code below
     * guards against that.
     */
    @SerializedName(value = "normal")
    private final Integer normalCoinCount;

    @SerializedName(value = "pair")
    private final Integer pairCoinCount;

    public BaijialeBetInfo(Integer normalCoinCount, Integer pairCoinCount) {
        this.normalCoinCount = normalCoinCount;
        this.pairCoinCount = pairCoinCount;
    }

    /**
     * Adds both amounts and counts a null as 0. For example, normal 100 with pair null gives 100.
     * The sum uses plain int addition.
     */
    public int getAllBetCoin() {
        int allCoin = 0;
        if (normalCoinCount != null) {
            allCoin += normalCoinCount;
        }
        if (pairCoinCount != null) {
            allCoin += pairCoinCount;
        }
        return allCoin;
    }
}
