/*
 * Gson-mapped fold notice holding only the room id and, from the "from_id" key, the user who
 * folded, both read only through getters.
 */
package com.galvaro.jufun.game.texasHoldem.data.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;

public class TexasHoldemFoldResponse extends SocketBaseResponse {

    private static final long serialVersionUID = -5699993837812598982L;

    @SerializedName("rid")
    protected String roomId;
    @SerializedName("from_id")
    protected int fromUserId;

    public String getRoomId() {
        return roomId;
    }

    public int getFromUserId() {
        return fromUserId;
    }
}
