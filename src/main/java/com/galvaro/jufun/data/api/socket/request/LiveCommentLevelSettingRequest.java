/*
 * Socket message setting the minimum level needed to post public messages in a room, tagged with
 * SET_PUBMSG_GRADE.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class LiveCommentLevelSettingRequest implements Serializable {

    private static final long serialVersionUID = 8812748197983678744L;

    @SerializedName("t")
    private final String type = MessageType.SET_PUBMSG_GRADE.getContent();

    /**
     * Uses the same "c" key as LiveChatRequest, but here it holds a number, not text.
     */
    @SerializedName("c")
    private final int minLevelNum;

    @SerializedName("rid")
    private final String roomId;

    public LiveCommentLevelSettingRequest(int minLevelNum, String roomId) {
        this.minLevelNum = minLevelNum;
        this.roomId = roomId;
    }

}
