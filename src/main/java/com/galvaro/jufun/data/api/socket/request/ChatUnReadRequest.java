/*
 * Gson-mapped message with the fixed CHAT_UNREAD tag and an Integer user id. Under Gson's default
 * settings, a null userId leaves "uid" out of the JSON.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class ChatUnReadRequest implements Serializable {

    private static final long serialVersionUID = 3342093979609117341L;

    @SerializedName(value = "t")
    private final String type = MessageType.CHAT_UNREAD.getContent();

    @SerializedName(value = "uid")
    private final Integer userId;

    public ChatUnReadRequest(Integer userId) {
        this.userId = userId;
    }
}
