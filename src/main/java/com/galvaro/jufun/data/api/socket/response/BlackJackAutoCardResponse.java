/*
 * Socket reply that extends SocketBaseResponse with the room id, an int point value and the id and
 * nickname of the sender. Each value is read-only through its getter, and nothing here checks the
 * range of the point value.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class BlackJackAutoCardResponse extends SocketBaseResponse {

    private static final long serialVersionUID = 1984731858598083178L;

    @SerializedName("from_id")
    protected int fromUserId;

    @SerializedName("from_nick")
    protected String fromNick;

    @SerializedName("rid")
    protected String roomId;

    @SerializedName("point")
    protected int point;


    public String getRoomId() {
        return roomId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getFromNick() {
        return fromNick;
    }

    public int getPoint() {
        return point;
    }
}
