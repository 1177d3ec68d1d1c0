/*
 * Carries a single ScreenState value, fixed at construction and read back unchanged through its
 * only getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.game.ScreenState;

public class HundredChangeScreenEvent {

    private final ScreenState screenState;

    public HundredChangeScreenEvent(ScreenState screenState) {

        this.screenState = screenState;
    }

    public ScreenState getScreenState() {
        return screenState;
    }
}
