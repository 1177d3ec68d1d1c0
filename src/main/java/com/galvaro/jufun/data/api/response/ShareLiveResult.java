package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Result of sharing a live room: reward 1 gives coins, 2 experience.
 */
public class ShareLiveResult implements Serializable {
    private static final long serialVersionUID = 1034357017974754862L;

    @SerializedName("reward")
    private int reward;

    public int getReward() {
        return reward;
    }

}
