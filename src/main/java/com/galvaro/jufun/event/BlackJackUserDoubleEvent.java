/*
 * Holds a BlackJackUserDoubleResponse in a final field. The constructor stores whatever reference
 * it gets, null included, and getBlackJackUserDoubleResponse returns that same reference.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.BlackJackUserDoubleResponse;

public class BlackJackUserDoubleEvent {

    private final BlackJackUserDoubleResponse blackJackUserDoubleResponse;

    public BlackJackUserDoubleEvent(BlackJackUserDoubleResponse blackJackUserDoubleResponse) {
        this.blackJackUserDoubleResponse = blackJackUserDoubleResponse;
    }

    public BlackJackUserDoubleResponse getBlackJackUserDoubleResponse() {
        return blackJackUserDoubleResponse;
    }
}
