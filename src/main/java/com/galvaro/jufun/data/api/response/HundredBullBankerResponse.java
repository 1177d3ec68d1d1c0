/*
 * Gson fills one banker-list player from playerId, name and coin. coin is a long so large balances
 * parse without int overflow, and missing keys leave zero or null.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A player in the hundred-bull banker list.
 */
public class HundredBullBankerResponse implements Serializable {
    private static final long serialVersionUID = -3606589797977129539L;

    @SerializedName("playerId")
    private int playerId;

    @SerializedName("name")
    private String name;

    @SerializedName("coin")
    private long coin;

    public int getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }

    public long getCoin() {
        return coin;
    }

}
