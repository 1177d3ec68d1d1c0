/*
 * Holds a final BetResponse reference, assigned once at construction and returned as-is by its
 * getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.BetResponse;

public class BetResponseEvent {

    private final BetResponse betResponse;

    public BetResponseEvent(BetResponse betResponse) {
        this.betResponse = betResponse;
    }

    public BetResponse getBetResponse() {
        return betResponse;
    }
}
