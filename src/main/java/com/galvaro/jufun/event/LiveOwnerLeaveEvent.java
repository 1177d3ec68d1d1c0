/*
 * Holds one LiveOwnerLeaveResponse in a final field set by the constructor; the getter returns
 * that reference unchanged.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.LiveOwnerLeaveResponse;

public class LiveOwnerLeaveEvent {

    private final LiveOwnerLeaveResponse ownerLeaveResponse;

    public LiveOwnerLeaveEvent(LiveOwnerLeaveResponse ownerLeaveResponse) {
        this.ownerLeaveResponse = ownerLeaveResponse;
    }

    public LiveOwnerLeaveResponse getOwnerLeaveResponse() {
        return ownerLeaveResponse;
    }
}
