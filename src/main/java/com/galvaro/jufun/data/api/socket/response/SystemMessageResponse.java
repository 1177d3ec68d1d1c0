/*
 * Adds a sender nick, text, a colour value and a room id to the type and code of
 * SocketBaseResponse; every field but roomId has a setter.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class SystemMessageResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 1L;
    @SerializedName("from_nick")
    private String fromNickName;
    @SerializedName("c")
    private String chat;
    /**
     * The colour stays a String despite the field name; nothing here parses it into a number.
     */
    @SerializedName("color")
    private String colorInt;
    @SerializedName("rid")
    private String roomId;

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getColorInt() {
        return colorInt;
    }

    public void setColorInt(String colorInt) {
        this.colorInt = colorInt;
    }

    public String getRoomId() {
        return roomId;
    }
}
