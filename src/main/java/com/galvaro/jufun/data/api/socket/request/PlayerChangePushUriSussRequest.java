/*
 * Builds the socket message sent after the push stream address has changed. It carries the room id
 * and a timestamp, and its type is fixed to the change-push-url content.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class PlayerChangePushUriSussRequest implements Serializable {

    private static final long serialVersionUID = -3173554619201406930L;

    @SerializedName("t")
    private final String type = MessageType.CHANGE_PUSH_URL_SUSS.getContent();

    @SerializedName("rid")
    private final String roomId;

    /**
     * A long timestamp sent under "ts" and set by the caller. Nothing here checks its unit or
     * range.
     */
    @SerializedName("ts")
    private final long liveStreamUpdateTime;

    public PlayerChangePushUriSussRequest(String roomId, long liveStreamUpdateTime) {
        this.roomId = roomId;
        this.liveStreamUpdateTime = liveStreamUpdateTime;
    }
}
