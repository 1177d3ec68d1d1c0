/*
 * Carries a player's hand and the public cards as raw strings, plus a card type code that the
 * getter turns into a TexasCardType.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.game.texasHoldem.data.TexasCardType;

public class GameAutoPubCardResponse extends SocketBaseResponse {

    private static final long serialVersionUID = 8298112490562359475L;

    @SerializedName("rid")
    protected String roomId;

    @SerializedName("uid")
    protected String userId;

    @SerializedName("card_list")
    protected String cardList;

    @SerializedName("pub_card_list")
    protected String pubCardList;

    @SerializedName("card_type")
    protected int cardType;

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPubCardList() {
        return pubCardList;
    }

    public String getCardList() {
        return cardList;
    }

    /**
     * Converts on every call through TexasCardType.valueOfFromCode. The raw int is never exposed,
     * and a missing card_type reaches the lookup as 0.
     */
    public TexasCardType getCardType() {
        return TexasCardType.valueOfFromCode(cardType);
    }
}
