/*
 * Wraps a GameUserCallResponse, whose name differs from the event's, and returns it unchanged from
 * the getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.GameUserCallResponse;

public class GameCallEvent {
    private final GameUserCallResponse gameUserCallResponse;

    public GameCallEvent(GameUserCallResponse gameUserCallResponse) {

        this.gameUserCallResponse = gameUserCallResponse;
    }

    public GameUserCallResponse getGameUserCallResponse() {
        return gameUserCallResponse;
    }
}
