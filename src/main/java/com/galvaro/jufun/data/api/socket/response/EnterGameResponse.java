/*
 * Holds the game settings sent when a user enters a room's game: the game id, the bet range, the
 * player coin lower bound, a gps id and the owner's game coin count. All of them are read-only
 * once Gson has filled them.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

//进入直播间对应的游戏响应返回
public class EnterGameResponse extends SocketBaseResponse {

    private static final long serialVersionUID = -7066234734538163891L;
    @SerializedName("gid")
    protected int gameId;
    @SerializedName("rid")
    protected String roomId;
    @SerializedName("bet_lower")
    protected int betLower;
    @SerializedName("bet_upper")
    protected int betUpper;
    @SerializedName("player_coin_lower")
    protected int playerCoinLower;
    @SerializedName("gps_id")
    protected int gpsId;
    /**
     * A long here, while DiceBetHisResponse and GameResultResponse parse the same key into an int.
     */
    @SerializedName("owner_game_coin_num")
    protected long ownerGameCoinNum;

    public int getGameId() {
        return gameId;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getBetLower() {
        return betLower;
    }

    public int getBetUpper() {
        return betUpper;
    }

    public int getPlayerCoinLower() {
        return playerCoinLower;
    }

    public int getGpsId() {
        return gpsId;
    }

    public long getOwnerGameCoinNum() {
        return ownerGameCoinNum;
    }
}
