/*
 * Carries the EnterGameResponse from the socket response package to whoever receives this event.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.EnterGameResponse;

public class EnterGameEvent {
    private final EnterGameResponse enterGameResponse;

    public EnterGameEvent(EnterGameResponse enterGameResponse) {
        this.enterGameResponse = enterGameResponse;
    }

    /**
     * Returns the same instance given at construction.
     */
    public EnterGameResponse getEnterGameResponse() {
        return enterGameResponse;
    }
}
