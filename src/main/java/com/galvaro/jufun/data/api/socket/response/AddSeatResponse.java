/*
 * Socket reply that extends SocketBaseResponse with a single room id, read from rid and exposed
 * read-only.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class AddSeatResponse extends SocketBaseResponse {

    private static final long serialVersionUID = 84103363803332659L;

    @SerializedName("rid")
    protected String roomId;

    public String getRoomId() {
        return roomId;
    }
}
