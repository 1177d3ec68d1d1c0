/*
 * Holds a BlackJackUserSuspendResponse in a final field. The constructor stores whatever reference
 * it gets, null included, and getBlackJackUserSuspendResponse returns that same reference.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.BlackJackUserSuspendResponse;

public class BlackJackUserSuspendEvent {

    private final BlackJackUserSuspendResponse blackJackUserSuspendResponse;

    public BlackJackUserSuspendEvent(BlackJackUserSuspendResponse blackJackUserSuspendResponse) {
        this.blackJackUserSuspendResponse = blackJackUserSuspendResponse;
    }

    public BlackJackUserSuspendResponse getBlackJackUserSuspendResponse() {
        return blackJackUserSuspendResponse;
    }
}
