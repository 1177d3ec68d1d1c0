/*
 * Pairs a GameAction with an integer screen setting, both fixed at construction and read back
 * through separate getters.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.game.GameAction;

public class InitHundredScreenEvent {

    private final GameAction action;
    /**
     * Kept as a raw int with no range check.
     */
    private final int screenSetting;

    public InitHundredScreenEvent(GameAction action, int screenSetting) {
        this.action = action;
        this.screenSetting = screenSetting;
    }

    public GameAction getAction() {
        return action;
    }

    public int getScreenSetting() {
        return screenSetting;
    }
}
