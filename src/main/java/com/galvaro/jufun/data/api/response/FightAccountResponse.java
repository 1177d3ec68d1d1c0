/*
 * Gson-mapped message for one bout in a room. It carries a result code and text, a beaten value,
 * the next bout number, and maps keyed by integer for times, coins and accounts.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class FightAccountResponse implements Serializable {

    /**
     * The short JSON keys rid, c and t fill roomId, content and type; type has no getter and is
     * read from the public field.
     */
    @SerializedName("rid")
    public String roomId;
    @SerializedName("bout")
    public int bout;
    @SerializedName("c")
    public String content;
    @SerializedName("t")
    public String type;
    @SerializedName("code")
    public int code;
    @SerializedName("beaten")
    public int beaten;
    /**
     * Gson converts the JSON object keys to Integer; the values are Integer here and Long in coins
     * and accounts, and a missing map stays null.
     */
    @SerializedName("times")
    public Map<Integer, Integer> times;

    @SerializedName("coins")
    public Map<Integer, Long> coins;

    @SerializedName("nextBout")
    public int nextBout;

    @SerializedName("accounts")
    public Map<Integer, Long> accounts;


    public String getContent() {
        return content;
    }

    public int getCode() {
        return code;
    }

    public int getBeaten() {
        return beaten;
    }

    public Map<Integer, Integer> getTimes() {
        return times;
    }

    public Map<Integer, Long> getCoins() {
        return coins;
    }

    public int getNextBout() {
        return nextBout;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getBout() {
        return bout;
    }

    public Map<Integer, Long> getAccounts() {
        return accounts;
    }
}
