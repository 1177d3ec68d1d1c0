/*
 * Gson-mapped card deal for one bout of a room, holding each entry's cards in a map from integer
 * key to BeefCardInfo.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FightCardDealInfo implements Serializable {

    @SerializedName("rid")
    public String rid;
    @SerializedName("bout")
    public int bout;
    @SerializedName("t")
    public String type;
    /**
     * Gson turns the JSON object keys into Integer keys; a key absent from the JSON has no entry,
     * so get returns null for it.
     */
    @SerializedName("cardInfo")
    public Map<Integer, BeefCardInfo> cardInfo;


    public Map<Integer, BeefCardInfo> getCardInfo() {
        return cardInfo;
    }

    public int getBout() {
        return bout;
    }

    public String getRid() {
        return rid;
    }

    /**
     * Per-key card detail holding the cards as strings, a card type and a win value; the JSON key
     * isWin fills winType.
     */
    public class BeefCardInfo implements Serializable {

        @SerializedName("cardList")
        private List<String> cardList;
        @SerializedName("cardType")
        private int cardType;
        @SerializedName("isWin")
        private int winType;

        public List<String> getCardList() {
            return cardList;
        }

        public int getCardType() {
            return cardType;
        }

        public int getWinType() {
            return winType;
        }
    }
}
