/*
 * Holds a GameResultResponse in a final field; the payload has the same type as GameEndEvent's, so
 * the event class is what distinguishes the two.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.GameResultResponse;

public class GameResultAnimationEndEvent {
    private final GameResultResponse gameResultResponse;

    public GameResultAnimationEndEvent(GameResultResponse gameResultResponse) {
        this.gameResultResponse = gameResultResponse;
    }

    public GameResultResponse getGameResultResponse() {
        return gameResultResponse;
    }
}
