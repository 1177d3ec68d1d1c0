/*
 * Carries a GameResultResponse, the same payload type used by GameResultEvent and
 * GameResultAnimationEndEvent, so only the class tells them apart.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.GameResultResponse;

public class GameEndEvent {
    private final GameResultResponse gameResultResponse;

    public GameEndEvent(GameResultResponse gameResultResponse) {
        this.gameResultResponse = gameResultResponse;
    }

    public GameResultResponse getGameResultResponse() {
        return gameResultResponse;
    }
}
