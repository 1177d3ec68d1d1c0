/*
 * Reports a flappy bird player's progress: room id, score, whether the bird is dead, a
 * resurrection card flag and the flight progress data.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.request.FlappyBirdProgressData;

public class FlappyGoldResponse extends SocketBaseResponse {

    private static final long serialVersionUID = 4902012452151685848L;
    @SerializedName("rid")
    protected String roomId;
    @SerializedName("score")
    protected int score;
    /**
     * Gson reads this as a JSON boolean, so the key must carry true or false here rather than the
     * number FlappyBirdBeginDealResponse expects.
     */
    @SerializedName("resurrection_card")
    protected boolean resurrectionCard;
    @SerializedName("dead")
    protected boolean isDead;
    @SerializedName("fly_info")
    protected FlappyBirdProgressData flappyBirdProgressData;

    public String getRoomId() {
        return roomId;
    }

    public int getScore() {
        return score;
    }

    public boolean isDead() {

        return isDead;
    }

    public boolean isResurrectionCard() {
        return resurrectionCard;
    }

    public FlappyBirdProgressData getFlappyBirdProgressData() {
        return flappyBirdProgressData;
    }
}
