/*
 * Socket message reporting a flappy-bird result in a room. It carries the score, a key, whether
 * the bird died, and the flight data as a nested FlappyBirdProgressData under "fly_info".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class FlappyBirdGoldRequest implements Serializable {

    private static final long serialVersionUID = -1193681883974704281L;

    @SerializedName("t")
    private final String type = MessageType.GOLD.getContent();

    @SerializedName("rid")
    private final String roomId;

    @SerializedName("score")
    private final int score;

    @SerializedName("key")
    private final String key;

    /**
     * The server sees the JSON key "dead", not the field name isDead.
     */
    @SerializedName("dead")
    private final boolean isDead;

    @SerializedName("fly_info")
    private final FlappyBirdProgressData flappyBirdProgressData;

    /**
     * Arguments are stored unchanged, so a null key or progress object stays null.
     */
    public FlappyBirdGoldRequest(String roomId, int score, String key, boolean isDead,
            FlappyBirdProgressData flappyBirdProgressData) {
        this.roomId = roomId;
        this.score = score;
        this.key = key;
        this.isDead = isDead;
        this.flappyBirdProgressData = flappyBirdProgressData;
    }
}
