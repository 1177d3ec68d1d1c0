/*
 * Standalone chat-status record with public fields; uid and ctime arrive as strings and status as
 * an int.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class ChatStatusResponse {

    @SerializedName("uid")
    public String uid;
    @SerializedName("t")
    public String t;
    @SerializedName("ctime")
    public String ctime;
    @SerializedName("status")
    public int status;

}
