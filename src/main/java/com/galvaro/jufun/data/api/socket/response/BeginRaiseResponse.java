package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * 开局抢庄 (happy bull): the banker's id and each player's multiple keyed by user id.
 */
public class BeginRaiseResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 7391250964480171573L;

    @SerializedName("uid")
    protected int userId;
    @SerializedName("mul")
    protected Map<String, Integer> mul;

    public int getUserId() {
        return userId;
    }

    public Map<String, Integer> getMul() {
        return mul;
    }
}
