/*
 * Socket reply that extends SocketBaseResponse with the room id and the id and nickname of the
 * user it comes from, read from rid, from_id and from_nick. Each value is read-only through its
 * getter.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class AutoFoldResponse extends SocketBaseResponse {

    private static final long serialVersionUID = 2015216946031793931L;

    @SerializedName("from_id")
    protected int fromUserId;

    @SerializedName("from_nick")
    protected String fromUserNickName;

    @SerializedName("rid")
    protected String roomId;


    public String getRoomId() {
        return roomId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }
}
