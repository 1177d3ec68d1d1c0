/*
 * Wraps a FlappyGoldResponse from the socket response package in a final field returned unchanged.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.FlappyGoldResponse;

public class FlappyGoldEvent {
    private final FlappyGoldResponse flappyGoldResponse;

    public FlappyGoldEvent(FlappyGoldResponse flappyGoldResponse) {
        this.flappyGoldResponse = flappyGoldResponse;
    }

    public FlappyGoldResponse getFlappyGoldResponse() {
        return flappyGoldResponse;
    }
}
