/*
 * Gson target with four public String fields from the msg, redenvid, t and rid keys, and no
 * methods.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class RedExpiredResponse {
    @SerializedName("msg")
    public String msg;
    @SerializedName("redenvid")
    public String redenvid;
    @SerializedName("t")
    public String t;
    @SerializedName("rid")
    public String rid;
}
