/*
 * Describes one bet as a socket message for Gson. Each field is written under its short JSON key,
 * and all fields are final and set in the constructor.
 */
package com.galvaro.jufun.data.api.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

/**
 * 上传用户的下注信息 (hundred bull): the table and bet type chosen in a room's game.
 */
public class UploadUserBetInfoRequest implements Serializable {

    private static final long serialVersionUID = -2470361573818474725L;
    /**
     * The initializer sets the type, not the constructor, so every instance is sent as an
     * UPLOAD_USER_BET_INFO message.
     */
    @SerializedName("t")
    private final String type = MessageType.UPLOAD_USER_BET_INFO.getContent();
    @SerializedName("table")
    private final int table; //下注的桌
    @SerializedName("type")
    private final int betType; //下注类型
    @SerializedName("rid")
    private final String roomId; //房间ID
    @SerializedName("gid")
    private final int gameId; //游戏id
    /**
     * The flag is written under the key round_off exactly as the constructor received it.
     */
    @SerializedName("round_off")
    private final boolean round_off;

    public UploadUserBetInfoRequest(int table, int betType, String roomId, int gameId, boolean round_off) {
        this.table = table;
        this.betType = betType;
        this.roomId = roomId;
        this.gameId = gameId;
        this.round_off = round_off;
    }
}
