/*
 * Immutable event wrapping one TexasHoldemFoldResponse, fixed at construction and returned
 * unchanged by the getter. A null response is stored and returned as null.
 */
package com.galvaro.jufun.game.texasHoldem.event;

import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemFoldResponse;

public class TexasHoldemFoldEvent {

    private final TexasHoldemFoldResponse texasHoldemFoldResponse;

    public TexasHoldemFoldEvent(TexasHoldemFoldResponse texasHoldemFoldResponse) {
        this.texasHoldemFoldResponse = texasHoldemFoldResponse;
    }

    public TexasHoldemFoldResponse getTexasHoldemFoldResponse() {
        return texasHoldemFoldResponse;
    }
}
