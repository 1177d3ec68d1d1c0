/*
 * Gson-mapped all-in notice holding the room id, the acting user from "from_id", the bet from
 * "bet_coins" and the pot total, all read only through getters.
 */
package com.galvaro.jufun.game.texasHoldem.data.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;

public class TexasHoldemAllInResponse extends SocketBaseResponse {

    private static final long serialVersionUID = 7796781658859009415L;

    @SerializedName("rid")
    protected String roomId;

    @SerializedName("from_id")
    protected int fromId;

    /**
     * A message that lacks any of these int keys leaves that field at zero.
     */
    @SerializedName("bet_coins")
    protected int betCoins;

    @SerializedName("pot")
    protected int pot;


    public String getRoomId() {
        return roomId;
    }


    public int getFromId() {
        return fromId;
    }

    public int getBetCoins() {
        return betCoins;
    }

    public int getPot() {
        return pot;
    }
}
