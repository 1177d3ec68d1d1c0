/*
 * Carries one FightSearchUserResponse, stored once in a final field and returned as the same
 * reference.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.FightSearchUserResponse;

/**
 * 搜索用户
 */
public class FightSearchUserInfoEvent {
    private final FightSearchUserResponse fightSearchUserResponse;

    public FightSearchUserInfoEvent(FightSearchUserResponse fightSearchUserResponse) {
        this.fightSearchUserResponse = fightSearchUserResponse;
    }

    public FightSearchUserResponse getFightSearchUserResponse() {
        return fightSearchUserResponse;
    }
}
