/*
 * Socket reply that extends SocketBaseResponse with the room id, the user id from from_id and a
 * suspend value as an int. It carries the same suspend field as the double reply, but no coin or
 * card data.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class BlackJackUserSuspendResponse extends SocketBaseResponse {

    private static final long serialVersionUID = 1831244762424196093L;

    @SerializedName("from_id")
    protected int fromUserId;


    @SerializedName("suspend")
    protected int suspend;


    @SerializedName("rid")
    protected String roomId;

    public String getRoomId() {
        return roomId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public int getSuspend() {
        return suspend;
    }
}
