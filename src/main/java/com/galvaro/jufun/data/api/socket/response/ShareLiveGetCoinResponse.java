/*
 * Holds the single rewardCoins count from a socket payload; Gson leaves it at 0 when the key is
 * missing, and the setter can overwrite it.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareLiveGetCoinResponse implements Serializable {

    @SerializedName("rewardCoins")
    private int rewardCoins;

    public int getRewardCoins() {
        return rewardCoins;
    }

    public void setRewardCoins(int rewardCoins) {
        this.rewardCoins = rewardCoins;
    }
}
