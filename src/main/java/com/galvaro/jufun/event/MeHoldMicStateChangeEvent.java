/*
 * Carries one boolean state, fixed at construction and read through isMeHoldMic.
 */
package com.galvaro.jufun.event;

public class MeHoldMicStateChangeEvent {

    private final boolean isMeHoldMic;

    public MeHoldMicStateChangeEvent(boolean isMeHoldMic) {
        this.isMeHoldMic = isMeHoldMic;
    }

    public boolean isMeHoldMic() {
        return isMeHoldMic;
    }
}
