/*
 * Message to enter a room, with t fixed to the content of MessageType.ENTER_ROOM. Besides the room
 * id it carries a first value as a nullable Integer, a room password and a private live key, each
 * passed through unchanged.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class EnterRoomRequest implements Serializable {
    private static final long serialVersionUID = 80513641375518662L;

    @SerializedName("t")
    private final String type = MessageType.ENTER_ROOM.getContent();

    @SerializedName("rid")
    private final String roomId;

    @SerializedName("first")
    private final Integer first;

    /**
     * The JSON key is room_password, while the Java name says private live password.
     */
    @SerializedName("room_password")
    private final String privateLivePassword;

    @SerializedName("private_live_key")
    private final String privateLiveKey;

    public EnterRoomRequest(String roomId, Integer first, String privateLivePassword, String privateLiveKey) {
        this.roomId = roomId;
        this.first = first;
        this.privateLivePassword = privateLivePassword;
        this.privateLiveKey = privateLiveKey;
    }
}
