/*
 * Holds two card lists as raw strings and a card type as an int code, all read by Gson, with
 * getters and setters for each.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.game.texasHoldem.data.TexasCardType;

import java.io.Serializable;

public class TexasCardInfo implements Serializable {
    private static final long serialVersionUID = 8895848828179947591L;

    @SerializedName("card_list")
    protected String cardList;

    @SerializedName("basic_card_list")
    protected String basicCardList;

    @SerializedName("card_type")
    public int cardType;

    public String getBasicCardList() {
        return basicCardList;
    }

    public void setBasicCardList(String basicCardList) {
        this.basicCardList = basicCardList;
    }

    /**
     * Converts the int through TexasCardType.valueOfFromCode on each call, while setCardType and
     * the public field keep the raw code.
     */
    public TexasCardType getCardType() {
        return TexasCardType.valueOfFromCode(cardType);
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardList() {
        return cardList;
    }

    public void setCardList(String cardList) {
        this.cardList = cardList;
    }
}
