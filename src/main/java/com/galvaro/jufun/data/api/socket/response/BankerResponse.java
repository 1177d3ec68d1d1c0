package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * 抢庄 result (happy bull): who asked to be banker.
 */
public class BankerResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -2151794290011962226L;

    @SerializedName("uid")
    protected int userId;

    public int getUserId() {
        return userId;
    }
}
