/*
 * Carries a FightSettingIDResponse, whose name writes ID in capitals unlike the event class; the
 * field is final and returned unchanged.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.FightSettingIDResponse;

/**
 * 设置房间id
 */
public class FightSettingIdEvent {
    private final FightSettingIDResponse fightSettingIDResponse;

    public FightSettingIdEvent(FightSettingIDResponse fightSettingIDResponse) {
        this.fightSettingIDResponse = fightSettingIDResponse;
    }

    public FightSettingIDResponse getFightSettingIDResponse() {
        return fightSettingIDResponse;
    }
}
