/*
 * Pairs a ChangeLiveViewerPubMessageStateResponse with a boolean isDisable. Both are final and set
 * together by the constructor.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.ChangeLiveViewerPubMessageStateResponse;

public class ChangeLiveViewerPubMessageStateEvent {
    private final ChangeLiveViewerPubMessageStateResponse changeLiveViewerPubMessageStateResponse;
    private final boolean isDisable;

    /**
     * The flag is passed separately rather than read from the response. The caller therefore
     * decides its value, and the two can be set independently of each other.
     */
    public ChangeLiveViewerPubMessageStateEvent(ChangeLiveViewerPubMessageStateResponse changeLiveViewerPubMessageStateResponse, boolean isDisable) {
        this.changeLiveViewerPubMessageStateResponse = changeLiveViewerPubMessageStateResponse;
        this.isDisable = isDisable;
    }

    public ChangeLiveViewerPubMessageStateResponse getChangeLiveViewerPubMessageStateResponse() {
        return changeLiveViewerPubMessageStateResponse;
    }

    public boolean isDisable() {
        return isDisable;
    }
}
