/*
 * Immutable event naming one user id and whether that user was added or deleted, using the nested
 * ADD or DELETE enum.
 */
package com.galvaro.jufun.event;

public class RecommendOperationEvent {
    private final int userId;
    private final EventType eventType;

    public RecommendOperationEvent(int userId, EventType eventType) {
        this.userId = userId;
        this.eventType = eventType;
    }

    public int getUserId() {
        return userId;
    }

    public EventType getEventType() {
        return eventType;
    }

    public enum EventType {
        ADD, DELETE
    }
}
