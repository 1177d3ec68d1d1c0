/*
 * Immutable event carrying a single int user id, fixed at construction.
 */
package com.galvaro.jufun.event;

public class PreLeaveSeatUserEvent {
    private final int userId;

    public PreLeaveSeatUserEvent(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
