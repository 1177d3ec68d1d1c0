/*
 * Gson-mapped check notice holding only the room id and, from the "from_id" key, the user who
 * checked, both read only through getters.
 */
package com.galvaro.jufun.game.texasHoldem.data.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;

public class TexasHoldemCheckResponse extends SocketBaseResponse {

    private static final long serialVersionUID = -7273300939142086935L;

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
