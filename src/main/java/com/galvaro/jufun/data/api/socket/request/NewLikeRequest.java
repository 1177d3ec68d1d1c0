/*
 * Builds the socket request that reports likes in a room. It sends the room id and a like count,
 * and its "t" value is fixed to the new-like content.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class NewLikeRequest implements Serializable {

    private static final long serialVersionUID = -6340786335589192277L;
    /**
     * Set from MessageType at construction and never changed, so every instance carries the same
     * type string.
     */
    @SerializedName("t")
    private final String type = MessageType.NEW_LIKE.getContent();

    @SerializedName("rid")
    private final String roomId;

    @SerializedName("n")
    private final int likeCount;

    public NewLikeRequest(String roomId, int likeCount) {
        this.roomId = roomId;
        this.likeCount = likeCount;
    }
}
