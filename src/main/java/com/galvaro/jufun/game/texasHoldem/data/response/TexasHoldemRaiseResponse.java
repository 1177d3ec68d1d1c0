/*
 * Gson-mapped raise notice: the room id, the acting user from "from_id", bet and pot amounts, a
 * multiplier under "mul" and a separate user id under "uid".
 */
package com.galvaro.jufun.game.texasHoldem.data.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;

public class TexasHoldemRaiseResponse extends SocketBaseResponse {

    private static final long serialVersionUID = -5181825041672647565L;

    @SerializedName("rid")
    protected String roomId;

    @SerializedName("from_id")
    protected int fromId;

    @SerializedName("bet_coins")
    protected int betCoins;

    @SerializedName("pot")
    protected int pot;

    /**
     * The class has an implicit no-arg constructor, so Gson runs this initializer and a message
     * without "mul" yields 1 rather than 0.
     */
    @SerializedName("mul")
    private int mul = 1;

    @SerializedName("uid")
    protected int userId;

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

    public int getMul() {
        return mul;
    }

    public int getUserId() {
        return userId;
    }
}
