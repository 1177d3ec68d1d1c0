/*
 * Socket reply for a bet. It extends SocketBaseResponse with the room id, bet info, game id and
 * the sender's id and nick.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class BetResponse extends SocketBaseResponse {


    private static final long serialVersionUID = 2184636323061841318L;

    @SerializedName("rid")
    protected String roomId;

    /**
     * Declared as Object, so Gson builds untyped values here: maps for objects, lists for arrays
     * and doubles for numbers. Callers must inspect or convert the value themselves.
     */
    @SerializedName("betinfo")
    protected Object betInfo;


    @SerializedName("from_id")
    protected int fromUserId;

    @SerializedName("gid")
    protected int gameId;


    @SerializedName("from_nick")
    protected String fromUserNick;

    public String getRoomId() {
        return roomId;
    }

    public Object getBetInfo() {
        return betInfo;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public int getGameId() {
        return gameId;
    }

    public String getFromUserNick() {
        return fromUserNick;
    }
}
