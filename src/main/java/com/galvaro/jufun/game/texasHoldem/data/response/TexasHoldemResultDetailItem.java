/*
 * Gson-mapped result row for one player: user id, two lists of string card codes, a coin amount,
 * and an integer hand-type code that the getter turns into a TexasCardType.
 */
package com.galvaro.jufun.game.texasHoldem.data.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.game.texasHoldem.data.TexasCardType;

import java.io.Serializable;
import java.util.List;

public class TexasHoldemResultDetailItem implements Serializable {

    private static final long serialVersionUID = 7217198834286059982L;

    @SerializedName("uid")
    protected int userId;
    @SerializedName("card_list")
    protected List<String> cardList;
    @SerializedName("basic_card_list")
    protected List<String> basicCardList;
    @SerializedName("coins")
    protected int coins;
    @SerializedName("card_type")
    protected int cardType;

    public int getUserId() {
        return userId;
    }

    /**
     * Returns the stored list itself, so edits made by a caller change this item. It is null when
     * the key was absent.
     */
    public List<String> getCardList() {
        return cardList;
    }

    public List<String> getBasicCardList() {
        return basicCardList;
    }

    /**
     * Converts the raw "card_type" int through TexasCardType.valueOfFromCode on each call instead
     * of caching the result.
     */
    public TexasCardType getCardType() {
        return TexasCardType.valueOfFromCode(cardType);
    }

    public int getCoins() {
        return coins;
    }
}
