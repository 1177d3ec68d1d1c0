/*
 * Carries a coin count as a long, read back through getUserCoinNum.
 */
package com.galvaro.jufun.event;

public class LiveUserCoinChangeEvent {

    private final long coinNum;

    public LiveUserCoinChangeEvent(long coinNum) {
        this.coinNum = coinNum;
    }

    public long getUserCoinNum() {
        return coinNum;
    }
}
