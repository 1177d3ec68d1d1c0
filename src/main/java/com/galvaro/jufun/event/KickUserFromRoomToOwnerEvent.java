/*
 * Wraps a KickUserFromRoomResponse, the same payload type that KickUserFromRoomEvent carries.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.KickUserFromRoomResponse;

public class KickUserFromRoomToOwnerEvent {

    /**
     * Not final, unlike its siblings, though nothing here reassigns it.
     */
    private KickUserFromRoomResponse response;

    public KickUserFromRoomToOwnerEvent(KickUserFromRoomResponse response) {
        this.response = response;
    }

    public KickUserFromRoomResponse getResponse() {
        return response;
    }
}
