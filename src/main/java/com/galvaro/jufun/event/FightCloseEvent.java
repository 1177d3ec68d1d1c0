/*
 * Wraps a FightCloseResponse in a final field that the getter returns unchanged.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.FightCloseResponse;

/**
 * 关闭房间
 */
public class FightCloseEvent {
    private final FightCloseResponse closeResponse;

    public FightCloseEvent(FightCloseResponse closeResponse) {
        this.closeResponse = closeResponse;
    }

    public FightCloseResponse getCloseResponse() {
        return closeResponse;
    }
}
