/*
 * Immutable event wrapping one TexasHoldemRaiseResponse, fixed at construction and returned
 * unchanged by the getter. A null response is stored and returned as null.
 */
package com.galvaro.jufun.game.texasHoldem.event;

import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemRaiseResponse;

public class TexasHoldemRaiseEvent {


    private final TexasHoldemRaiseResponse texasHoldemRaiseResponse;

    public TexasHoldemRaiseEvent(TexasHoldemRaiseResponse texasHoldemRaiseResponse) {
        this.texasHoldemRaiseResponse = texasHoldemRaiseResponse;
    }

    public TexasHoldemRaiseResponse getTexasHoldemRaiseResponse() {
        return texasHoldemRaiseResponse;
    }
}
