/*
 * Socket reply that extends SocketBaseResponse with a user id read from uid and a text read from
 * msg; callers can only read the two values.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class AddPermassistResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -2208694465644130985L;

    @SerializedName("uid")
    protected int userId;

    @SerializedName("msg")
    protected String msg;

    public int getUserId() {
        return userId;
    }

    public String getMsg() {
        return msg;
    }
}
