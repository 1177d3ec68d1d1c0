/*
 * Unlike its neighbours, this message takes its "t" tag from the caller rather than from
 * MessageType. It sends status, uid and fromId as public int fields.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

public class ChatStatusRequest {

    @SerializedName(value = "t")
    public String t;
    @SerializedName(value = "status")
    public int status;
    @SerializedName(value = "uid")
    public int uid;
    @SerializedName(value = "fromId")
    public int fromId;

    public ChatStatusRequest(String t, int status, int uid, int fromId) {
        this.t = t;
        this.status = status;
        this.uid = uid;
        this.fromId = fromId;
    }
}
