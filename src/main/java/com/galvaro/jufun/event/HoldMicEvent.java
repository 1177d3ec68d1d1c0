/*
 * Wraps a HoldMicResponse in a final field that getHoldMicResponse returns unchanged.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.HoldMicResponse;

/**
 * 上麦
 */

public class HoldMicEvent {
        private final HoldMicResponse holdMicResponse;

    public HoldMicEvent(HoldMicResponse holdMicResponse) {
        this.holdMicResponse = holdMicResponse;
    }

    public HoldMicResponse getHoldMicResponse() {
        return holdMicResponse;
    }
}
