/*
 * Immutable event holding one room-info socket response; the getter hands back the exact object
 * given to the constructor.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;

public class RoomInfoEvent {
    private final RoomInfoResponse roomInfoResponse;

    public RoomInfoEvent(RoomInfoResponse roomInfoResponse) {
        this.roomInfoResponse = roomInfoResponse;
    }

    public RoomInfoResponse getRoomInfoResponse() {
        return roomInfoResponse;
    }
}
