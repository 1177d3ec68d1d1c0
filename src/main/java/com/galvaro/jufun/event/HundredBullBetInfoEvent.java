/*
 * Wraps a HundredBullBetInfoResponse from the plain response package, not the socket one, in a
 * final field.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.HundredBullBetInfoResponse;

public class HundredBullBetInfoEvent {
    private final HundredBullBetInfoResponse betInfoResponse;

    public HundredBullBetInfoEvent(HundredBullBetInfoResponse betInfoResponse) {
        this.betInfoResponse = betInfoResponse;
    }

    public HundredBullBetInfoResponse getBetInfoResponse() {
        return betInfoResponse;
    }
}
