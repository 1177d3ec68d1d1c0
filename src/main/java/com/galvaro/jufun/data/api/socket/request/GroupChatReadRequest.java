/*
 * Socket message marking a group chat as read, identified by a group id and a chat id and tagged
 * with GROUP_CHAT_READ.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class GroupChatReadRequest implements Serializable {

    private static final long serialVersionUID = 1190427367869479267L;

    @SerializedName("t")
    private final String type = MessageType.GROUP_CHAT_READ.getContent();

    @SerializedName("gid")
    private final int gid;

    /**
     * The constructor parameter chatId is stored here and sent as "chatid".
     */
    @SerializedName("chatid")
    private final int chatid;

    public GroupChatReadRequest(int gid, int chatId) {
        this.gid = gid;
        this.chatid = chatId;
    }

}
