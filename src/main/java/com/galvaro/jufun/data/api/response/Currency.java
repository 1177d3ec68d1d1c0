/*
 * Gson fills one currency tier from the JSON keys id, type, spendCount, buyCount and handsel and
 * exposes them through getters only. All five are plain ints and the class does no arithmetic, so
 * a sum such as buyCount plus handsel is left to callers.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Purchasable currency tier: price, amount bought and bonus amount.
 */
public class Currency implements Serializable {
    private static final long serialVersionUID = 162880397484763556L;

    @SerializedName("id")
    private int id;

    @SerializedName("type")
    private int type;

    @SerializedName("spendCount")
    private int spendCount;

    @SerializedName("buyCount")
    private int buyCount;

    @SerializedName("handsel")
    private int handsel;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getSpendCount() {
        return spendCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getHandsel() {
        return handsel;
    }

}
