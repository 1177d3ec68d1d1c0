/*
 * Carries a StopLiveResponse, kept in a final field and returned as-is by getStopLiveResponse to
 * each receiver.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.StopLiveResponse;

/**
 * stop live
 */
public class StopLiveEvent {

    public StopLiveEvent(StopLiveResponse stopLiveResponse) {
        this.stopLiveResponse = stopLiveResponse;
    }

    private final StopLiveResponse stopLiveResponse;

    public StopLiveResponse getStopLiveResponse() {
        return stopLiveResponse;
    }
}
