/*
 * Message to snatch a red envelope: the caller passes the type tag, room id and envelope id,
 * written as t, rid and redenvid.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

public class SnatchRequest {

    public SnatchRequest(String t, String rid, String redenvid) {
        this.t = t;
        this.rid = rid;
        this.redenvid = redenvid;
    }

    @SerializedName("t")
    public String t;
    @SerializedName("rid")
    public String rid;
    @SerializedName("redenvid")
    public String redenvid;

}
