/*
 * Immutable event giving a user id and its new follow state, FOLLOWED or UNFOLLOWED, from the
 * nested enum.
 */
package com.galvaro.jufun.event;

public class SearchFriendOperationEvent {
    private final int userId;
    private final OperationStatus status;

    public SearchFriendOperationEvent(int userId, OperationStatus status) {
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
        FOLLOWED, UNFOLLOWED
    }
}
