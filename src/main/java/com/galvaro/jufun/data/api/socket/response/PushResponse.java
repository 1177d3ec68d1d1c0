/*
 * Holds a uri, nick, avatar and room description taken from the k, nick, avatar and
 * room_description keys, all Strings filled by Gson.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class PushResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -7258255799195462077L;

    public String getUri() {
        return uri;
    }

    /**
     * Key k fills uri, which getUri above returns.
     */
    @SerializedName("k")
    protected String uri;

    @SerializedName("nick")
    protected String nickName;

    @SerializedName("avatar")
    protected String avatar;

    @SerializedName("room_description")
    protected String roomDesc;

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRoomDesc() {
        return roomDesc;
    }
}
