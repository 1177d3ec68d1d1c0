/*
 * Holds a String room id and an int user id from the rid and uid keys; Gson fills both, and
 * missing keys read null and 0.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class RemoveAssistResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 8725787212386609374L;

    @SerializedName("rid")
    protected String roomId;

    @SerializedName("uid")
    protected int userId;

    public String getRoomId() {
        return roomId;
    }

    public int getUserId() {
        return userId;
    }
}
