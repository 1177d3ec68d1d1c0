/*
 * Socket message sending likes in a room, with a count under "n" and a special marker under
 * "special".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class LikeRequest implements Serializable {

    private static final long serialVersionUID = -1720442898388704466L;

    @SerializedName("t")
    private final String type = MessageType.LIKE.getContent();

    @SerializedName("rid")
    private final String roomId;

    @SerializedName("n")
    private final int likeCount;

    /**
     * A nullable Integer, so with Gson's default settings a null value leaves the "special" key
     * out of the JSON.
     */
    @SerializedName("special")
    private final Integer isSpecial;

    public LikeRequest(String roomId, int likeCount, Integer isSpecial) {
        this.roomId = roomId;
        this.likeCount = likeCount;
        this.isSpecial = isSpecial;
    }

}
