/*
 * Carries a BettingResponse in a final field, returned by getBettingResponse; the payload is the
 * general betting response class, not a cancel-specific one.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.BettingResponse;

/**
 * 当取消下注时产生此事件
 */
public class UnBettingResponseEvent {

    private final BettingResponse bettingResponse;

    public UnBettingResponseEvent(BettingResponse bettingResponse) {
        this.bettingResponse = bettingResponse;
    }

    public BettingResponse getBettingResponse() {
        return bettingResponse;
    }
}
