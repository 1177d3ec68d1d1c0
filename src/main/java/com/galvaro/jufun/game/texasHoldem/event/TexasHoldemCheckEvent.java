/*
 * Immutable event wrapping one TexasHoldemCheckResponse, fixed at construction and returned
 * unchanged by the getter. A null response is stored and returned as null.
 */
package com.galvaro.jufun.game.texasHoldem.event;

import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemCheckResponse;

public class TexasHoldemCheckEvent {

    private final TexasHoldemCheckResponse texasHoldemCheckResponse;

    public TexasHoldemCheckEvent(TexasHoldemCheckResponse texasHoldemCheckResponse) {
        this.texasHoldemCheckResponse = texasHoldemCheckResponse;
    }

    public TexasHoldemCheckResponse getTexasHoldemCheckResponse() {
        return texasHoldemCheckResponse;
    }
}
