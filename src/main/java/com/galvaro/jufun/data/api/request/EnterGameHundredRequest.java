/*
 * Message body for entering the hundred-bull game, serialized with Gson under the short keys t,
 * rid, gid and round_off. The type field is fixed to the enter-game message content when the
 * object is created.
 */
package com.galvaro.jufun.data.api.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class EnterGameHundredRequest implements Serializable {

    private static final long serialVersionUID = -3998693992411315521L;
    /**
     * Final with an initializer, so every instance sends the same message type.
     */
    @SerializedName("t")
    private final String type = MessageType.HUNDRED_BULL_ENTER_GAME.getContent(); //进入游戏
    @SerializedName("rid")
    private String roomId; //房间ID
    @SerializedName("gid")
    private final int gameId; //游戏id
    @SerializedName("round_off")
    private boolean round_off; //是否重新坐庄
    public EnterGameHundredRequest(String roomId,int gameId,boolean round_off) {
        this.roomId = roomId;
        this.gameId = gameId;
        this.round_off=round_off;
    }

    /**
     * Only the room id can change after construction, because gameId is final.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
