/*
 * Extends the base socket response with only a room id, read from the JSON key rid.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class HoldMicResponse extends SocketBaseResponse{

    private static final long serialVersionUID = -5538101226049726285L;
    @SerializedName("rid")
    protected String roomId;

    public String getRoomId() {
        return roomId;
    }


}
