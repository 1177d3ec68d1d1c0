/*
 * Holds a FightReadyResponse in a final field and returns it through getReadyResponse.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.FightReadyResponse;

/**
 * 准备
 */
public class FightReadyEvent {
    private final FightReadyResponse readyResponse;

    public FightReadyEvent(FightReadyResponse readyResponse) {
        this.readyResponse = readyResponse;
    }

    public FightReadyResponse getReadyResponse() {
        return readyResponse;
    }
}
