/*
 * Wraps an EnterGameHundredResponse as an event payload; that type comes from the plain response
 * package rather than the socket one.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.EnterGameHundredResponse;

public class EnterGameHundredEvent {
    private final EnterGameHundredResponse enterGameHundredResponse;

    public EnterGameHundredEvent(EnterGameHundredResponse enterGameHundredResponse) {
        this.enterGameHundredResponse = enterGameHundredResponse;
    }

    public EnterGameHundredResponse getEnterGameHundredResponse() {
        return enterGameHundredResponse;
    }
}
