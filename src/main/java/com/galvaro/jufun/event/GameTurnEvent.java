/*
 * Wraps a GameTurnResponse in a final field that getGameTurnResponse returns unchanged.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.GameTurnResponse;

public class GameTurnEvent {
    private final GameTurnResponse gameTurnResponse;

    public GameTurnEvent(GameTurnResponse gameTurnResponse) {
        this.gameTurnResponse = gameTurnResponse;
    }

    public GameTurnResponse getGameTurnResponse() {
        return gameTurnResponse;
    }
}
