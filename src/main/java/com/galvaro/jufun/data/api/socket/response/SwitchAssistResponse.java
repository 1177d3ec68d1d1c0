/*
 * Public-field Gson model not built on SocketBaseResponse, so it declares every key itself; its
 * int fields read 0 when absent.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class SwitchAssistResponse {
    @SerializedName("t")
    public String t;

    @SerializedName("rid")
    public String rid;

    @SerializedName("uid")
    public int uid;

    @SerializedName("noalert")
    public int noalert;

    @SerializedName("status")
    public int status;
}
