/*
 * Wraps a KickUserFromRoomResponse; KickUserFromRoomToOwnerEvent carries the same response type,
 * so only the event class distinguishes the two cases.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.KickUserFromRoomResponse;

public class KickUserFromRoomEvent {

    private final KickUserFromRoomResponse kickUserFromRoomResponse;

    public KickUserFromRoomEvent(KickUserFromRoomResponse kickUserFromRoomResponse) {
        this.kickUserFromRoomResponse = kickUserFromRoomResponse;
    }

    public KickUserFromRoomResponse getKickUserFromRoomResponse() {
        return kickUserFromRoomResponse;
    }
}
