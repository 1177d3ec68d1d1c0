/*
 * Wraps a DealPokerReturnResponse in a final field.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.DealPokerReturnResponse;

public class HundredBullDealPokerReturnEvent {
    private final DealPokerReturnResponse dealPokerReturnResponse;

    public HundredBullDealPokerReturnEvent(DealPokerReturnResponse dealPokerReturnResponse) {
        this.dealPokerReturnResponse = dealPokerReturnResponse;
    }

    /**
     * Returns the DealPokerReturnResponse given to the constructor; callers reach it under this
     * getter name.
     */
    public DealPokerReturnResponse getBankerChangeResponse() {
        return dealPokerReturnResponse;
    }
}
