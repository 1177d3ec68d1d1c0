/*
 * Carries a BlackJackAutoCardResponse in a final field. The constructor stores the reference
 * without checks, so a null argument passes through to whoever calls the getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.BlackJackAutoCardResponse;

public class BlackJackAutoCardEvent {

    private final BlackJackAutoCardResponse blackJackAutoCardResponse;

    public BlackJackAutoCardEvent(BlackJackAutoCardResponse blackJackAutoCardResponse) {
        this.blackJackAutoCardResponse = blackJackAutoCardResponse;
    }

    public BlackJackAutoCardResponse getBlackJackAutoCardResponse() {
        return blackJackAutoCardResponse;
    }
}
