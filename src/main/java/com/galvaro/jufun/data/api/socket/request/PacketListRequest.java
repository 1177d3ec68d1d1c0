/*
 * Holds the paging parameters for a list request tied to one room and one red-envelope id. Unlike
 * the other requests here, the caller supplies the "t" value itself.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

/**
 * All fields are public and mutable, so they can be changed after construction and before
 * serialization.
 */
public class PacketListRequest {
    @SerializedName("t")
    public String t;
    @SerializedName("rid")
    public String rid;
    @SerializedName("redenvid")
    public String redenvid;
    @SerializedName("page")
    public int page;
    @SerializedName("size")
    public int size;

    public PacketListRequest(String t, String rid, String redenvid, int page, int size) {
        this.t = t;
        this.rid = rid;
        this.redenvid = redenvid;
        this.page = page;
        this.size = size;
    }
}
