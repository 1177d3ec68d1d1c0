/*
 * Carries a single room id string, fixed when the event is built.
 */
package com.galvaro.jufun.event;

public class ShowBetHisPageEvent {

    public ShowBetHisPageEvent(String roomId) {
        this.roomId = roomId;
    }

    private final String roomId;

    public String getRoomId() {
        return roomId;
    }
}
