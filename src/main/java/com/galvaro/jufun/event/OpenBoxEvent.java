/*
 * Immutable event wrapping one open-box socket response so it can be passed on as a single object.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.OpenBoxResponse;

public class OpenBoxEvent {
    private final OpenBoxResponse boxResponse;

    public OpenBoxEvent(OpenBoxResponse boxResponse) {
        this.boxResponse = boxResponse;
    }

    public OpenBoxResponse getBoxResponse() {
        return boxResponse;
    }
}
