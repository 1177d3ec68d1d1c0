/*
 * Wraps a FightSurrenderResponse in a final field exposed through getSurrenderResponse.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.FightSurrenderResponse;

/**
 * 投降
 */
public class FightSurrenderEvent {
    private final FightSurrenderResponse surrenderResponse;

    public FightSurrenderEvent(FightSurrenderResponse surrenderResponse) {
        this.surrenderResponse = surrenderResponse;
    }

    public FightSurrenderResponse getSurrenderResponse() {
        return surrenderResponse;
    }
}
