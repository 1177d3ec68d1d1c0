/*
 * Socket message that fetches a room's viewer list one page at a time, tagged with GET_USERS.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class LiveViewerListRequest implements Serializable {

    private static final long serialVersionUID = 8248730734120518570L;

    @SerializedName("t")
    private final String type = MessageType.GET_USERS.getContent();

    @SerializedName("rid")
    private final String roomId;

    /**
     * Nothing checks the range here, so zero or negative page and pageSize values are sent as
     * given.
     */
    @SerializedName("page")
    private final int page;

    @SerializedName("pageSize")
    private final int pageSize;

    public LiveViewerListRequest(String roomId, int page, int pageSize) {
        this.roomId = roomId;
        this.page = page;
        this.pageSize = pageSize;
    }

}
