/*
 * Wraps a StopGameResponse in a final field set by the constructor, so every receiver reads the
 * same response object.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.StopGameResponse;

/**
 * 游戏停止
 */
public class StopGameEvent {
    private final StopGameResponse stopGameResponse;

    public StopGameEvent(StopGameResponse stopGameResponse) {
        this.stopGameResponse = stopGameResponse;
    }

    public StopGameResponse getStopGameResponse() {
        return stopGameResponse;
    }
}
