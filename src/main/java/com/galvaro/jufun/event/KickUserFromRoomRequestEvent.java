/*
 * Carries the int id of one user, set once at construction and read back.
 */
package com.galvaro.jufun.event;

public class KickUserFromRoomRequestEvent {

    private final int userId;

    public KickUserFromRoomRequestEvent(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
