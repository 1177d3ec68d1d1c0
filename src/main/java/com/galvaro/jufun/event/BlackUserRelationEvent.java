/*
 * Carries one primitive int user id, fixed at construction.
 */
package com.galvaro.jufun.event;

public class BlackUserRelationEvent {
    private final int userId;

    public BlackUserRelationEvent(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
