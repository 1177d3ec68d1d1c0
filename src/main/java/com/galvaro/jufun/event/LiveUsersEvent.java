/*
 * Wraps one LiveUsersResponse in a final field; the getter returns the stored reference without
 * copying.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.LiveUsersResponse;

public class LiveUsersEvent {

    private final LiveUsersResponse liveUsersResponse;

    public LiveUsersEvent(LiveUsersResponse liveUsersResponse) {
        this.liveUsersResponse = liveUsersResponse;
    }

    public LiveUsersResponse getLiveUsersResponse() {
        return liveUsersResponse;
    }
}
