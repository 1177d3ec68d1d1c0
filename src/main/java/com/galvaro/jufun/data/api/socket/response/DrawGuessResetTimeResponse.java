/*
 * Carries only the room id, as an int, for a draw-and-guess timer reset; an absent rid leaves it
 * at 0.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrawGuessResetTimeResponse implements Serializable {

    private static final long serialVersionUID = 876909344039016365L;

    @SerializedName("rid")
    private int roomId;

    public int getRoomId() {
        return roomId;
    }
}
