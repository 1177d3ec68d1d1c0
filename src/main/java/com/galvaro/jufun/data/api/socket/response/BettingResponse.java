/*
 * Socket reply that extends SocketBaseResponse with the room id and the sender's id and nickname.
 * Unlike BetResponse it carries no bet info or game id.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class BettingResponse extends SocketBaseResponse {


    private static final long serialVersionUID = 5812917349505681718L;

    @SerializedName("rid")
    protected String roomId;


    @SerializedName("from_id")
    protected int fromUserId;

    @SerializedName("from_nick")
    protected String fromUserNick;

    public String getRoomId() {
        return roomId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getFromUserNick() {
        return fromUserNick;
    }
}
