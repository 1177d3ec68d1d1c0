/*
 * Carries the int id of one user, fixed at construction.
 */
package com.galvaro.jufun.event;

public class KickSeatUserRequestEvent {

    private final int userId;

    public KickSeatUserRequestEvent(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
