/*
 * Extends the deal-start reply with a map from string keys to BlackJackCardInfo under cardinfo.
 * One message therefore carries the coins, the user list, the bet upper value and each key's card
 * details together.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class BlackJackBeginDealResponse extends BeginDealResponse {
    private static final long serialVersionUID = 5432179725108754094L;

    @SerializedName("cardinfo")
    protected Map<String, BlackJackCardInfo> cardInfoMap;

    public Map<String, BlackJackCardInfo> getCardInfoMap() {
        return cardInfoMap;
    }

    public void setCardInfoMap(Map<String, BlackJackCardInfo> cardInfoMap) {
        this.cardInfoMap = cardInfoMap;
    }
}
