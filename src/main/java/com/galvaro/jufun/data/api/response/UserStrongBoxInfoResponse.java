/*
 * Holds strong box figures decoded by Gson: a limit, the safe and game coin amounts, and a list of
 * numeric options, each with a getter and setter so they can be updated after decoding.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserStrongBoxInfoResponse implements Serializable {

    @SerializedName("limit")
    protected long limit;

    @SerializedName("safecoin")
    protected long safeCoin;

    @SerializedName("gamecoin")
    protected long gameCoin;

    @SerializedName("list")
    protected List<Long> optionList;

    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public long getSafeCoin() {
        return safeCoin;
    }

    public long getGameCoin() {
        return gameCoin;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up here; it is null
     * when the JSON has no list key.
     */
    public List<Long> getOptionList() {
        return optionList;
    }

    public void setSafeCoin(long safeCoin) {
        this.safeCoin = safeCoin;
    }

    public void setGameCoin(long gameCoin) {
        this.gameCoin = gameCoin;
    }

    public void setOptionList(List<Long> optionList) {
        this.optionList = optionList;
    }

}
