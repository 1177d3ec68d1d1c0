/*
 * Gson-mapped reply to creating a fight room, giving the room id under the key rid plus score and
 * guideLow as longs, all read through getters.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightCreateRoomResponse implements Serializable {

    @SerializedName("rid")
    public String roomId;
    @SerializedName("score")
    public long score;
    @SerializedName("guideLow")
    public long guideLow;

    public String getRoomId() {
        return roomId;
    }

    public long getScore() {
        return score;
    }

    public long getGuideLow() {
        return guideLow;
    }
}
