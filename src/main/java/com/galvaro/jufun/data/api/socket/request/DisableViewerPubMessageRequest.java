/*
 * Message naming a user id (uid) and a room id (rid), with t fixed to the content of
 * MessageType.DISABLE_PUB_MESSAGE; EnableViewerPubMessageRequest has the same shape and differs
 * only in that type string.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class DisableViewerPubMessageRequest implements Serializable {
    private static final long serialVersionUID = -5384644326884708438L;

    @SerializedName("t")
    private final String type = MessageType.DISABLE_PUB_MESSAGE.getContent();

    @SerializedName("uid")
    private final int userId;

    @SerializedName("rid")
    private final String roomId;

    public DisableViewerPubMessageRequest(int userId, String roomId) {
        this.userId = userId;
        this.roomId = roomId;
    }
}
