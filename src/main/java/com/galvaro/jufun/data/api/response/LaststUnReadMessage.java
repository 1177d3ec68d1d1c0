/*
 * Gson model holding a num count, a type code, and a list of UnReadMessage entries read from the
 * chats key into unReadMessageList. Only getters exist, so values come from deserialization, and
 * the list is null if chats is absent.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.response.UnReadMessage;

import java.io.Serializable;
import java.util.List;

public class LaststUnReadMessage implements Serializable {

    private static final long serialVersionUID = 1437806423995452857L;

    @SerializedName("num")
    private int num;

    @SerializedName("type")
    private int type;

    @SerializedName("chats")
    private List<UnReadMessage> unReadMessageList;


    public int getNum() {
        return num;
    }

    public int getType() {
        return type;
    }

    public List<UnReadMessage> getUnReadMessageList() {
        return unReadMessageList;
    }
}
