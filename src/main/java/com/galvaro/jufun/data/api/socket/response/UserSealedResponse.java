/*
 * Carries a socket message that seals a user in a room, with its title and description. Gson fills
 * it, and it exposes getters only.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class UserSealedResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 809973859490087112L;
    @SerializedName("rid")
    protected String roomId; // 房间ID
    @SerializedName("uid")
    protected int userId; // 用户ID
    @SerializedName("desc")
    protected String description; // 封禁描述
    @SerializedName("title")
    protected String title; // 封禁标题

    public String getRoomId() {
        return roomId;
    }

    public int getUserId() {
        return userId;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
