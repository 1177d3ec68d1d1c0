/*
 * Holds one FightCardDealInfo in a final field, exposed through getCardDealInfo.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.FightCardDealInfo;

/**
 * 发牌
 */
public class FightCardDealEvent {
    private final FightCardDealInfo cardDealInfo;

    public FightCardDealEvent(FightCardDealInfo cardDealInfo) {
        this.cardDealInfo = cardDealInfo;
    }

    public FightCardDealInfo getCardDealInfo() {
        return cardDealInfo;
    }
}
