/*
 * Carries a FightDoubleInfoResponse in a final field, set once by the constructor and read by its
 * getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.FightDoubleInfoResponse;

/**
 * 加倍消息
 */
public class FightDoubleInfoEvent {
    private final FightDoubleInfoResponse doubleInfoResponse;

    public FightDoubleInfoEvent(FightDoubleInfoResponse doubleInfoResponse) {
        this.doubleInfoResponse = doubleInfoResponse;
    }

    public FightDoubleInfoResponse getDoubleInfoResponse() {
        return doubleInfoResponse;
    }
}
