/*
 * Bet payload whose "gid" always holds the BLACK_JACK game code, with amounts for the normal and
 * luck bets and an optional total_coins. That total can be given to the three-argument constructor
 * or set later through setTotalCoins. getAllBetCoin sums only the two bet amounts.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.game.GameType;

import java.io.Serializable;

public class BlackJackBetInfo implements Serializable {

    private static final long serialVersionUID = -8516591346929943560L;

    @SerializedName(value = "gid")
    private final int gameId = GameType.BLACK_JACK.getCode();

    @SerializedName(value = "normal")
    private final Integer normalCoinCount;

    @SerializedName(value = "luck")
    private final Integer luckyCoinCount;

    /**
     * Unlike the bet amounts, this field is not final. The two-argument constructor leaves it
     * null, and Gson's default settings then omit "total_coins" from the JSON.
     */
    @SerializedName(value = "total_coins")
    private Integer totalCoins;

    public BlackJackBetInfo(Integer normalCoinCount, Integer luckyCoinCount) {
        this.normalCoinCount = normalCoinCount;
        this.luckyCoinCount = luckyCoinCount;
    }

    public BlackJackBetInfo(Integer normalCoinCount, Integer luckyCoinCount, Integer totalCoins) {
        this.normalCoinCount = normalCoinCount;
        this.luckyCoinCount = luckyCoinCount;
        this.totalCoins = totalCoins;
    }

    public void setTotalCoins(Integer totalCoins) {
        this.totalCoins = totalCoins;
    }

    public Integer getTotalCoins() {
        return totalCoins;
    }

    /**
     * Adds normal and luck and counts a null as 0. For example, 50 and null give 50. totalCoins
     * never enters this sum.
     */
    public int getAllBetCoin() {
        int allCoin = 0;
        if (normalCoinCount != null) {
            allCoin += normalCoinCount;
        }
        if (luckyCoinCount != null) {
            allCoin += luckyCoinCount;
        }
        return allCoin;
    }

}
