/*
 * Immutable event that carries one live-account response from where it is received to its
 * handlers, with a single getter and no logic.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.LiveAccountResponse;

public class QueryLiveAccountResponseEvent {
    private final LiveAccountResponse liveAccountResponse;

    public QueryLiveAccountResponseEvent(LiveAccountResponse liveAccountResponse) {
        this.liveAccountResponse = liveAccountResponse;
    }

    public LiveAccountResponse getLiveAccountResponse() {
        return liveAccountResponse;
    }
}
