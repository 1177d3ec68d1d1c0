/*
 * Wraps a KickSeatUserResponse in an immutable event; the constructor accepts any reference, null
 * included, and the getter returns it unchanged.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.KickSeatUserResponse;

public class KickSeatUserResponseEvent {
    private final KickSeatUserResponse kickSeatUserResponse;

    public KickSeatUserResponseEvent(KickSeatUserResponse kickSeatUserResponse) {
        this.kickSeatUserResponse = kickSeatUserResponse;
    }

    public KickSeatUserResponse getKickSeatUserResponse() {
        return kickSeatUserResponse;
    }
}
