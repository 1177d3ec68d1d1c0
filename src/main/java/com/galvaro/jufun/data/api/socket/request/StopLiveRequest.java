/*
 * Stop-live message. The t tag is fixed from MessageType.STOP_LIVE for every instance, so the
 * caller supplies only the room id; both are final and sent as t and rid.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class StopLiveRequest implements Serializable {

    private static final long serialVersionUID = -5266459900054796392L;

    public StopLiveRequest(String roomId) {
        this.roomId = roomId;
    }

    @SerializedName("t")
    private final String type = MessageType.STOP_LIVE.getContent();
    @SerializedName("rid")
    private final String roomId;


}
