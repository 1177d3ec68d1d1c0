/*
 * One player's result in the bird game: user id, nick, avatar URL, score and coins, plus a nested
 * progress record. It is a standalone Serializable record, not a SocketBaseResponse, filled by
 * Gson and read through getters.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.request.FlappyBirdProgressData;

import java.io.Serializable;

public class BirdResultDetail implements Serializable {
    private static final long serialVersionUID = -2891347703495478160L;

    @SerializedName("uid")
    protected int userId;

    @SerializedName("nick")
    protected String nickName;

    @SerializedName("avatar")
    protected String avatarUrl;

    @SerializedName("score")
    protected int score;

    @SerializedName("coins")
    protected int coins;

    /**
     * Parsed into FlappyBirdProgressData from the request package, so the same type serves inside
     * this response; it stays null when fly_info is absent.
     */
    @SerializedName("fly_info")
    protected FlappyBirdProgressData flappyBirdProgressData;

    public String getNickName() {
        return nickName;
    }

    public int getUserId() {
        return userId;
    }

    public int getCoins() {
        return coins;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getScore() {
        return score;
    }

    public FlappyBirdProgressData getFlappyBirdProgressData() {
        return flappyBirdProgressData;
    }
}
