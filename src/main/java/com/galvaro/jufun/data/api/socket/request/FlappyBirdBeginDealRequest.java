/*
 * Socket message starting a flappy-bird round in a room. It carries whether the user takes part,
 * the pot, and the pipe layout as a nested FlappyBirdGamePointData under "pipe_info".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class FlappyBirdBeginDealRequest implements Serializable {

    private static final long serialVersionUID = 5569448032288117455L;

    @SerializedName("t")
    private final String type = MessageType.BEGIN_DEAL.getContent();

    @SerializedName("rid")
    private final String roomId;

    @SerializedName("participate")
    private final boolean participate;

    /**
     * Gson serializes this as a nested JSON object with the keys "w" and "list".
     */
    @SerializedName("pipe_info")
    private final FlappyBirdGamePointData flappyBirdGamePointData;

    @SerializedName("pot")
    private final int pot;

    /**
     * All four values are stored as given, and participate and pot, being primitives, can never be
     * null.
     */
    public FlappyBirdBeginDealRequest(String roomId, boolean participate, FlappyBirdGamePointData flappyBirdGamePointData, int pot) {
        this.roomId = roomId;
        this.participate = participate;
        this.flappyBirdGamePointData = flappyBirdGamePointData;
        this.pot = pot;
    }
}
