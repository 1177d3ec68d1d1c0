/*
 * Carries one LiveChangePullUrlResponse, stored once in a final field; the getter returns the
 * reference unchanged, including null if that was passed in.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.LiveChangePullUrlResponse;

public class LiveChangePullUrlEvent {

    private final LiveChangePullUrlResponse liveChangePullUrlResponse;

    public LiveChangePullUrlEvent(LiveChangePullUrlResponse liveChangePullUrlResponse) {
        this.liveChangePullUrlResponse = liveChangePullUrlResponse;
    }

    public LiveChangePullUrlResponse getLiveChangePullUrlResponse() {
        return liveChangePullUrlResponse;
    }
}
