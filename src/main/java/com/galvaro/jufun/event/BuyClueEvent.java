/*
 * Holds a BuyClueResponse in a final field, set once in the constructor and read through one
 * getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.BuyClueResponse;

public class BuyClueEvent {
    private final BuyClueResponse buyClueResponse;

    public BuyClueEvent(BuyClueResponse buyClueResponse) {
        this.buyClueResponse = buyClueResponse;
    }

    public BuyClueResponse getBuyClueResponse() {
        return buyClueResponse;
    }
}
