/*
 * Holds the start-of-round data of the flappy bird game: a key, the room id, the bird speed, the
 * pot, two countdowns, the first pipe, the user list as one string, a resurrection card value and
 * the pipe layout object. Gson fills the protected fields, and the getters only read them.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.request.FlappyBirdGamePointData;

public class FlappyBirdBeginDealResponse extends SocketBaseResponse {

    private static final long serialVersionUID = 3277325542920769211L;

    @SerializedName("key")
    protected String key;

    @SerializedName("rid")
    protected String roomId;

    @SerializedName("bird_speed")
    protected int birdSpeed;

    @SerializedName("pot")
    protected int pot;

    @SerializedName("count_down")
    protected int countDown;

    @SerializedName("fly_count_down")
    protected int flyCountDown;

    @SerializedName("first_pipe")
    protected int firstPipe;

    /**
     * The user list stays an unparsed string, and callers must split or parse it themselves.
     */
    @SerializedName("user_list")
    protected String userList;

    /**
     * Parsed as an int here, whereas FlappyGoldResponse maps the same key to a boolean.
     */
    @SerializedName("resurrection_card")
    protected int resurrectionCard;

    @SerializedName("pipe_info")
    protected FlappyBirdGamePointData flappyBirdGamePointData;

    public String getRoomId() {
        return roomId;
    }

    public int getBirdSpeed() {
        return birdSpeed;
    }

    public int getResurrectionCard() {
        return resurrectionCard;
    }

    public int getCountDown() {
        return countDown;
    }

    public int getFlyCountDown() {
        return flyCountDown;
    }

    public int getFirstPipe() {
        return firstPipe;
    }

    public String getUserList() {
        return userList;
    }

    public String getKey() {
        return key;
    }

    public FlappyBirdGamePointData getFlappyBirdGamePointData() {
        return flappyBirdGamePointData;
    }

    public int getPot() {
        return pot;
    }
}
