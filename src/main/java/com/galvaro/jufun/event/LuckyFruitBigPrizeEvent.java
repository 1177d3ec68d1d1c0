/*
 * Holds one LuckyFruitBigPrize in a final field; the constructor stores the reference given, and
 * the getter returns it unchanged.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.LuckyFruitBigPrize;

public class LuckyFruitBigPrizeEvent {

    private final LuckyFruitBigPrize luckyFruitBigPrize;

    public LuckyFruitBigPrizeEvent(LuckyFruitBigPrize luckyFruitBigPrize) {
        this.luckyFruitBigPrize = luckyFruitBigPrize;
    }

    public LuckyFruitBigPrize getLuckyFruitBigPrize() {
        return luckyFruitBigPrize;
    }
}
