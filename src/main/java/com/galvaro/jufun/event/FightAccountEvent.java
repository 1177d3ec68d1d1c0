/*
 * Wraps a FightAccountResponse as an event payload, set once by the constructor.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.FightAccountResponse;

public class FightAccountEvent {
    private final FightAccountResponse accountResponse;

    public FightAccountEvent(FightAccountResponse accountResponse) {
        this.accountResponse = accountResponse;
    }

    public FightAccountResponse getAccountResponse() {
        return accountResponse;
    }
}
