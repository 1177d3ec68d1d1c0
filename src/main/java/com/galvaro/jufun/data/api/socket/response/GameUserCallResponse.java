/*
 * Reports one player's call in a game: who called, the room, the suspend and bust values as ints,
 * a new card as an int, the pot and the bet coins. The fields are read-only once Gson has filled
 * them.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class GameUserCallResponse extends SocketBaseResponse {

    private static final long serialVersionUID = 1984731858598083178L;

    @SerializedName("from_id")
    protected int fromUserId;

    @SerializedName("rid")
    protected String roomId;

    @SerializedName("suspend")
    protected int suspend;

    @SerializedName("bust")
    protected int bust;

    /**
     * Unlike GameTurnResponse, the card arrives as a single int rather than as a card list string.
     */
    @SerializedName("new_card")
    protected int newCard;

    @SerializedName("pot")
    protected int pot;

    @SerializedName("bet_coins")
    protected int betCoins;


    public String getRoomId() {
        return roomId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public int getSuspend() {
        return suspend;
    }

    public int getBust() {
        return bust;
    }

    public int getNewCard() {
        return newCard;
    }

    public int getPot() {
        return pot;
    }

    public int getBetCoins() {
        return betCoins;
    }


}
