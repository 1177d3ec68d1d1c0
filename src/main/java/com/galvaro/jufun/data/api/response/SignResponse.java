/*
 * Holds three integers read from JSON: id, contineDay and awardCoin, each mapped from the key of
 * the same name and exposed read-only.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignResponse implements Serializable {

    private static final long serialVersionUID = 4395945786325817684L;

    @SerializedName("id")
    private int id;

    @SerializedName("contineDay")
    private int contineDay;

    @SerializedName("awardCoin")
    private int awardCoin;

    /**
     * Gson can fill the fields without calling this constructor; it serves instances built
     * directly in code.
     */
    public SignResponse(int id, int contineDay, int awardCoin) {
        this.id = id;
        this.contineDay = contineDay;
        this.awardCoin = awardCoin;
    }

    public int getId() {
        return id;
    }

    public int getContineDay() {
        return contineDay;
    }

    public int getAwardCoin() {
        return awardCoin;
    }
}
