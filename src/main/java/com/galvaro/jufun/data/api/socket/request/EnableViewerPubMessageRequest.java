/*
 * Message naming a user id (uid) and a room id (rid), with t fixed to the content of
 * MessageType.ENABLE_PUB_MESSAGE; it mirrors DisableViewerPubMessageRequest, which differs only in
 * that type string.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class EnableViewerPubMessageRequest implements Serializable {
    private static final long serialVersionUID = 4815633393474160036L;

    @SerializedName("t")
    private final String type = MessageType.ENABLE_PUB_MESSAGE.getContent();

    @SerializedName("uid")
    private final int userId;

    @SerializedName("rid")
    private final String roomId;

    public EnableViewerPubMessageRequest(int userId, String roomId) {
        this.userId = userId;
        this.roomId = roomId;
    }
}
