package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.game.texasHoldem.data.TexasCardType;

import java.io.Serializable;

/**
 * Card data for one entry of a deal: the cards as one string, an optional luck value and a numeric
 * card type code.
 */
public class BlackJackCardInfo implements Serializable {
    private static final long serialVersionUID = 8895848828179947591L;


    @SerializedName("card_list")
    protected String cardList;

    /**
     * A boxed Integer, so a missing luck key stays null rather than 0.
     */
    @SerializedName("luck")
    protected Integer luckey;

    @SerializedName("card_type")
    protected int texasHoldemCardType;

    public Integer getLuckey() {
        return luckey;
    }

    public String getCardList() {
        return cardList;
    }

    /**
     * Converts the stored code through TexasCardType.valueOfFromCode on each call; what an unknown
     * code returns depends on that method.
     */
    public TexasCardType getTexasCardType() {
        return TexasCardType.valueOfFromCode(texasHoldemCardType);
    }

    public void setCardList(String cardList) {
        this.cardList = cardList;
    }
}
