/*
 * Gson-mapped message with the fixed DANMAKU tag, text under "c" and a room id as "rid". All three
 * values are final once built.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class DanmakuRequest implements Serializable {

    @SerializedName(value = "t")
    private final String type = MessageType.DANMAKU.getContent();

    @SerializedName(value = "c")
    private final String content;

    @SerializedName(value = "rid")
    private final String roomId;

    public DanmakuRequest(String content, String roomId) {
        this.content = content;
        this.roomId = roomId;
    }

}
