/*
 * Holds one KickSeatUserSussResponse, a separate type from KickSeatUserResponse, so a receiver can
 * tell the two apart by event class alone.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.KickSeatUserSussResponse;

public class KickSeatUserSussResponseEvent {
    private final KickSeatUserSussResponse kickSeatUserSussResponse;

    public KickSeatUserSussResponseEvent(KickSeatUserSussResponse kickSeatUserSussResponse) {
        this.kickSeatUserSussResponse = kickSeatUserSussResponse;
    }

    public KickSeatUserSussResponse getKickSeatUserSussResponse() {
        return kickSeatUserSussResponse;
    }
}
