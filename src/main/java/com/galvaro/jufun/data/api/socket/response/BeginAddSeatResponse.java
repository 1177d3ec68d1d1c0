/*
 * Socket reply that extends SocketBaseResponse with the room id from rid. It names its superclass
 * by full package path, although both classes sit in the same package.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class BeginAddSeatResponse extends com.galvaro.jufun.data.api.socket.response.SocketBaseResponse {

    private static final long serialVersionUID = 7629566684438130195L;


    @SerializedName("rid")
    protected String roomId;


    public String getRoomId() {
        return roomId;
    }

}
