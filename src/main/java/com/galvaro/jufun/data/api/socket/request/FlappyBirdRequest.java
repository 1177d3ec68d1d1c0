/*
 * Socket bet message for a room, tagged with the BET content. The bet itself is a
 * FlappyBirdBetInfo nested under "betinfo".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class FlappyBirdRequest implements Serializable {

    private static final long serialVersionUID = -636662756247374786L;

    @SerializedName("t")
    private final String type = MessageType.BET.getContent();

    @SerializedName("betinfo")
    private final FlappyBirdBetInfo flappyBirdBetInfo;

    @SerializedName("rid")
    private final String roomId;

    /**
     * A null bet info is stored as it is, and with Gson's default settings the "betinfo" key is
     * then left out.
     */
    public FlappyBirdRequest(FlappyBirdBetInfo flappyBirdBetInfo, String roomId) {
        this.flappyBirdBetInfo = flappyBirdBetInfo;
        this.roomId = roomId;
    }

}
