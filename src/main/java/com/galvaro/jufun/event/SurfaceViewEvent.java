/*
 * Immutable event with one flag saying whether to show or hide.
 */
package com.galvaro.jufun.event;

public class SurfaceViewEvent {
    private final boolean show;

    public SurfaceViewEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
