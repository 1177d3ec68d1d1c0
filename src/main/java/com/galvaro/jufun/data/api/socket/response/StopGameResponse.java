/*
 * Adds the room id under key rid to the inherited type and code of SocketBaseResponse.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class StopGameResponse extends SocketBaseResponse {

    private static final long serialVersionUID = -7473893039519317562L;
    @SerializedName("rid")
    protected String roomId;

    public String getRoomId() {
        return roomId;
    }
}
