/*
 * Socket reply that adds a user id read from uid and a room id read from rid to
 * SocketBaseResponse; both values are read-only through getters.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class AddAssistResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -4668826657380260572L;


    @SerializedName("uid")
    protected int userId;

    // 加入的房间Id
    @SerializedName("rid")
    protected String roomId;

    public String getRoomId() {
        return roomId;
    }

    public int getUserId() {
        return userId;
    }
}
