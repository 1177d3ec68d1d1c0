/*
 * Immutable event that carries one AutoFoldResponse, fixed at construction and handed out
 * unchanged by its getter.
 */
package com.galvaro.jufun.game.texasHoldem.event;

import com.galvaro.jufun.data.api.socket.response.AutoFoldResponse;

public class AutoFoldEvent {
    private final AutoFoldResponse autoFoldResponse;

    public AutoFoldEvent(AutoFoldResponse autoFoldResponse) {
        this.autoFoldResponse = autoFoldResponse;
    }

    public AutoFoldResponse getAutoFoldResponse() {
        return autoFoldResponse;
    }
}
