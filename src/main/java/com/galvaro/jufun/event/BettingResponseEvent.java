/*
 * Wraps a BettingResponse in a final field. This is a separate type from the BetResponse carried
 * by BetResponseEvent.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.BettingResponse;

public class BettingResponseEvent {

    private final BettingResponse bettingResponse;

    public BettingResponseEvent(BettingResponse bettingResponse) {
        this.bettingResponse = bettingResponse;
    }

    public BettingResponse getBettingResponse() {
        return bettingResponse;
    }
}
