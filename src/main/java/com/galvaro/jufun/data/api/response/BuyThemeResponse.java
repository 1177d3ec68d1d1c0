/*
 * Gson fills this reply to a theme purchase from the keys id, diamondNum and gameCoinNum and
 * exposes them through read-only getters. A key missing from the JSON leaves its field at zero.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Bought theme and what it cost.
 */
public class BuyThemeResponse implements Serializable {
    private static final long serialVersionUID = 4038469136444692498L;

    @SerializedName("id")
    private int id;

    @SerializedName("diamondNum")
    private int diamondNum;

    /**
     * Held as a long, unlike the int diamond count, so coin totals beyond the int range parse
     * without overflow.
     */
    @SerializedName("gameCoinNum")
    private long gameCoinNum;

    public int getId() {
        return id;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public long getGameCoinNum() {
        return gameCoinNum;
    }

}
