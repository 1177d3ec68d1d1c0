/*
 * Wraps an AroundBroadcastResponse from the realm response package. The single final field is set
 * by the constructor and returned by getBroadcastResponse.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.realm.AroundBroadcastResponse;

public class BroadcastEvent {
    private final AroundBroadcastResponse broadcastResponse;

    public BroadcastEvent(AroundBroadcastResponse broadcastResponse) {
        this.broadcastResponse = broadcastResponse;
    }

    public AroundBroadcastResponse getBroadcastResponse() {
        return broadcastResponse;
    }
}
