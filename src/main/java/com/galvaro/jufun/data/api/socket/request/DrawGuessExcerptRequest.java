/*
 * Excerpt message that sends a list of drawn points under data, with the send type fixed to ROOM
 * and the excerpt type to DRAW_GUESS.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrawGuessExcerptRequest extends ExcerptRequest {

    private static final long serialVersionUID = -2615043697927053819L;

    @SerializedName("data")
    private final List<DrawGuessPoint> drawGuessPoints;

    public DrawGuessExcerptRequest(String roomId, List<DrawGuessPoint> drawGuessPoints) {
        super(ExcerptSendType.ROOM, ExcerptType.DRAW_GUESS);
        this.drawGuessPoints = drawGuessPoints;
        // roomId is set after super because the base constructor takes only the two types; userId
        // is left null here.
        this.roomId = roomId;
    }
}
