/*
 * Wraps a ChangeLiveViewerPubMessageStateResponse, the same payload type as
 * ChangeLiveViewerPubMessageStateEvent but without that event's isDisable flag. The field is not
 * final, but there is no setter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.ChangeLiveViewerPubMessageStateResponse;

public class ChangeLiveOwnerPubMessageStateEvent {
    private ChangeLiveViewerPubMessageStateResponse response;

    public ChangeLiveOwnerPubMessageStateEvent(ChangeLiveViewerPubMessageStateResponse response) {
        this.response = response;
    }

    public ChangeLiveViewerPubMessageStateResponse getResponse() {
        return response;
    }
}
