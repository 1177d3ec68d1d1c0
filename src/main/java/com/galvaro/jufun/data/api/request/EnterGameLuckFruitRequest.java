/*
 * Message body for entering the lucky-fruit game, sent through Gson as t, rid, gid and round_off.
 * Its shape matches the hundred-bull enter request, but t carries the lucky-fruit enter content.
 */
package com.galvaro.jufun.data.api.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class EnterGameLuckFruitRequest implements Serializable {

    private static final long serialVersionUID = -3998693992411315521L;
    /**
     * The initializer and final modifier fix this field, so the constructor cannot alter it.
     */
    @SerializedName("t")
    private final String type = MessageType.LUCK_FRUIT_ENTER_GAME.getContent(); //进入游戏
    @SerializedName("rid")
    private String roomId; //房间ID
    @SerializedName("gid")
    private final int gameId; //游戏id
    @SerializedName("round_off")
    private boolean round_off; //是否重新坐庄
    public EnterGameLuckFruitRequest(String roomId, int gameId, boolean round_off) {
        this.roomId = roomId;
        this.gameId = gameId;
        this.round_off=round_off;
    }

    /**
     * The room id is the only value that can be replaced after creation.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
