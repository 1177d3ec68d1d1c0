/*
 * Carries a LiveChangePushUrlResponse, the same payload as LiveChangePushUrlEvent, letting
 * receivers route the two cases by event class alone.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.LiveChangePushUrlResponse;

public class LiveHundredChangePushUrlEvent {

    private final LiveChangePushUrlResponse liveChangePushUrlResponse;

    public LiveHundredChangePushUrlEvent(LiveChangePushUrlResponse liveChangePushUrlResponse) {
        this.liveChangePushUrlResponse = liveChangePushUrlResponse;
    }

    public LiveChangePushUrlResponse getLiveChangePushUrlResponse() {
        return liveChangePushUrlResponse;
    }
}
