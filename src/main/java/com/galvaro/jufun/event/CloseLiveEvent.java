/*
 * Carries a room id and an owner video URL as two final Strings, set together by the constructor
 * in that order.
 */
package com.galvaro.jufun.event;

public class CloseLiveEvent {
    private final String roomId;
    private final String ownerVideoUrl;

    public CloseLiveEvent(String roomId, String ownerVideoUrl) {
        this.roomId = roomId;
        this.ownerVideoUrl = ownerVideoUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getOwnerVideoUrl() {
        return ownerVideoUrl;
    }
}
