/*
 * Builds the socket query that carries only a room id. Its type is fixed to the QUERY_COUNT
 * content, so callers choose only the room.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class QueryLiveAccountRequest implements Serializable {


    private static final long serialVersionUID = 7958482318357812547L;
    @SerializedName("t")
    private final String type = MessageType.QUERY_COUNT.getContent();

    @SerializedName("rid")
    private final String roomId;

    public QueryLiveAccountRequest(String roomId) {
        this.roomId = roomId;
    }
}
