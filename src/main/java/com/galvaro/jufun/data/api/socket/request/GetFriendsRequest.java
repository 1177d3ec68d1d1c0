/*
 * Socket message for a friend list, carrying the b and e values and a nick value along with the
 * GET_FRIENDS tag.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

/**
 * 请求好友列表
 */
public class GetFriendsRequest implements Serializable {

    /**
     * These fields are not final, but this class has no setters, so only the constructor sets
     * them.
     */
    @SerializedName("t")
    private String type = MessageType.GET_FRIENDS.getContent();

    @SerializedName("b")
    private int b;

    @SerializedName("e")
    private int e;

    @SerializedName("nick")
    private String nick;

    public GetFriendsRequest(int b, int e, String nick) {
        this.b = b;
        this.e = e;
        this.nick = nick;
    }

}
