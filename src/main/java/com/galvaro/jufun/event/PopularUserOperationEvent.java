/*
 * Immutable event reporting a follow state for one user id; the nested enum gives the two states,
 * Followed and unFollowed.
 */
package com.galvaro.jufun.event;

public class PopularUserOperationEvent {
    private final int userId;
    private final OperationStatus status;

    public PopularUserOperationEvent(int userId, OperationStatus status) {
        this.userId = userId;
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public OperationStatus getStatus() {
        return status;
    }

    public enum OperationStatus {
        Followed, unFollowed
    }
}
