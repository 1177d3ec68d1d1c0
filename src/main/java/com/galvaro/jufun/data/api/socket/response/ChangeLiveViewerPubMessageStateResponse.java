/*
 * Socket reply that extends SocketBaseResponse with a user id from uid and a description text from
 * desc, both read-only.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class ChangeLiveViewerPubMessageStateResponse extends SocketBaseResponse {


    private static final long serialVersionUID = -1626877599680151291L;

    @SerializedName("uid")
    protected int userId;

    @SerializedName("desc")
    protected String desc;

    public int getUserId() {
        return userId;
    }

    public String getDesc() {
        return desc;
    }
}
