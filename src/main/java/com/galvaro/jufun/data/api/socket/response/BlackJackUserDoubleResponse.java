/*
 * Socket reply that extends SocketBaseResponse with the room id, the user it concerns, the coins
 * added, a new card and bust and suspend values, all read-only. The card arrives as one int, and
 * bust and suspend arrive as ints rather than booleans. Nothing in this class decodes them.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class BlackJackUserDoubleResponse extends SocketBaseResponse {

    private static final long serialVersionUID = 1831244762424196093L;

    @SerializedName("from_id")
    protected int fromUserId;

    @SerializedName("added_coin_num")
    protected int addedCoinNum;

    @SerializedName("new_card")
    protected int newCard;

    @SerializedName("bust")
    protected int bust;

    @SerializedName("suspend")
    protected int suspend;


    @SerializedName("rid")
    protected String roomId;


    public String getRoomId() {
        return roomId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public int getAddedCoinNum() {
        return addedCoinNum;
    }

    public int getNewCard() {
        return newCard;
    }

    public int getBust() {
        return bust;
    }

    public int getSuspend() {
        return suspend;
    }
}
