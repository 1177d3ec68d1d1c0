/*
 * Wraps a list of socket UnReadMessage entries from a response. It has only a getter, so
 * deserialization fills the list.
 */
package com.galvaro.jufun.data.api.response;

import com.galvaro.jufun.data.api.socket.response.UnReadMessage;

import java.io.Serializable;
import java.util.List;

public class GroupUnReadMessage implements Serializable {
    private static final long serialVersionUID = 7896285446366383801L;
    private List<UnReadMessage> chats;

    public List<UnReadMessage> getChats() {
        return chats;
    }
}
