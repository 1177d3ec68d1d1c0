/*
 * Holds one seat's occupant from the room seat list as Gson parses it; it has getters only, so it
 * stays as parsed.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user on a game seat, from the room's seat list ("sl").
 */
public class SeatUser implements Serializable {
    private static final long serialVersionUID = -1224361986409330671L;

    /**
     * The JSON key is uid; an entry without it reads as user 0.
     */
    @SerializedName("uid")
    protected int userId;
    @SerializedName("nick")
    protected String nickName;
    @SerializedName("avatar")
    protected String avatarUri;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUri() {
        return avatarUri;
    }
}
