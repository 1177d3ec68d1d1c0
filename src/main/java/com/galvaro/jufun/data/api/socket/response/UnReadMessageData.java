/*
 * Wraps the list found under the chats key; Gson leaves it null when the key is missing, so check
 * before iterating.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UnReadMessageData implements Serializable {
    private static final long serialVersionUID = -5120044071513446717L;

    @SerializedName("chats")
    private List<UnReadMessage> chats;

    public List<UnReadMessage> getChats() {
        return chats;
    }
}
