/*
 * Holds only an int user id from the uid key, which reads 0 when the key is absent.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class RemovePermassistResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -1861858995519931553L;

    @SerializedName("uid")
    protected int userId;

    public int getUserId() {
        return userId;
    }
}
