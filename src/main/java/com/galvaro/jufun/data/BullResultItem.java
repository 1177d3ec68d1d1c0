package com.galvaro.jufun.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One player's result in happy bull: cards, card type and coins won or lost. show and showed are
 * local flags for revealing the cards.
 */
public class BullResultItem implements Serializable {

    private static final long serialVersionUID = 2846117950231469532L;
    @SerializedName("uid")
    protected int uid;
    @SerializedName("card_type")
    protected int cardType;
    @SerializedName("card_list")
    protected String cardList;
    @SerializedName("coins")
    protected int coins;

    protected boolean isShow;

    protected boolean isShowed;

    public int getUid() {
        return uid;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardList() {
        return cardList;
    }

    public int getCoins() {
        return coins;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isShowed() {
        return isShowed;
    }

    public void setShowed(boolean showed) {
        isShowed = showed;
    }
}
