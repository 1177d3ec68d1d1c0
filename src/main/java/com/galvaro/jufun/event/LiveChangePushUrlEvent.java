/*
 * Carries one LiveChangePushUrlResponse; LiveHundredChangePushUrlEvent wraps the same type, so
 * only the event class separates the two cases for a receiver.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.LiveChangePushUrlResponse;

public class LiveChangePushUrlEvent {

    private final LiveChangePushUrlResponse liveChangePushUrlResponse;

    public LiveChangePushUrlEvent(LiveChangePushUrlResponse liveChangePushUrlResponse) {
        this.liveChangePushUrlResponse = liveChangePushUrlResponse;
    }

    public LiveChangePushUrlResponse getLiveChangePushUrlResponse() {
        return liveChangePushUrlResponse;
    }
}
