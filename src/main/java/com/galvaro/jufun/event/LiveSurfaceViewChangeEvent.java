/*
 * Pairs a boolean with an int action, both fixed at construction.
 */
package com.galvaro.jufun.event;

public class LiveSurfaceViewChangeEvent {

    private final boolean isHisLive;
    private final int action;

    /**
     * The parameter isHis is stored as isHisLive; action is kept as a raw int.
     */
    public LiveSurfaceViewChangeEvent(boolean isHis, int action) {
        this.isHisLive = isHis;
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public boolean getIsHisLive() {
        return isHisLive;
    }
}
