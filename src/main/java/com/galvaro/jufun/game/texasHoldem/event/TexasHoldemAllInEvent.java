/*
 * Immutable event wrapping one TexasHoldemAllInResponse, fixed at construction and returned
 * unchanged by the getter. A null response is stored and returned as null.
 */
package com.galvaro.jufun.game.texasHoldem.event;

import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemAllInResponse;

public class TexasHoldemAllInEvent {


    private final TexasHoldemAllInResponse texasHoldemAllInResponse;


    public TexasHoldemAllInEvent(TexasHoldemAllInResponse texasHoldemAllInResponse) {
        this.texasHoldemAllInResponse = texasHoldemAllInResponse;
    }

    public TexasHoldemAllInResponse getTexasHoldemAllInResponse() {
        return texasHoldemAllInResponse;
    }
}
