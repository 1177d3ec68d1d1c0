/*
 * Carries a coin description text for one player, identified by the int player_uid, and exposes
 * both through getters after Gson parsing.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class GameResultCoinDescResponse extends SocketBaseResponse {

    private static final long serialVersionUID = -1490293430384041776L;

    @SerializedName("coin_desc")
    protected String coinDesc;

    @SerializedName("player_uid")
    protected int playerUserId;

    public int getPlayerUserId() {
        return playerUserId;
    }

    public String getCoinDesc() {
        return coinDesc;
    }
}
