/*
 * Immutable event reporting whether a bind succeeded, together with an int type whose values are
 * not checked here.
 */
package com.galvaro.jufun.event;

public class PreBindResultEvent {
    private final boolean success;
    private final int type;

    public PreBindResultEvent(boolean success, int type) {
        this.success = success;
        this.type = type;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getType() {
        return type;
    }
}
