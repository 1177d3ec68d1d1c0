/*
 * Wraps a LiveOwnerBackResponse, set once in a final field and returned as the same reference by
 * the getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.LiveOwnerBackResponse;

public class LiveOwnerBackEvent {

    private final LiveOwnerBackResponse ownerBackResponse;

    public LiveOwnerBackEvent(LiveOwnerBackResponse ownerBackResponse) {
        this.ownerBackResponse = ownerBackResponse;
    }

    public LiveOwnerBackResponse getOwnerBackResponse() {
        return ownerBackResponse;
    }
}
