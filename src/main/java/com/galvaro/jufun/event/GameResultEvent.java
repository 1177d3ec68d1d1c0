/*
 * Carries a GameResultResponse, a payload type shared with GameEndEvent and
 * GameResultAnimationEndEvent in this package.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.GameResultResponse;

public class GameResultEvent {
    private final GameResultResponse gameResultResponse;

    public GameResultEvent(GameResultResponse gameResultResponse) {
        this.gameResultResponse = gameResultResponse;
    }

    public GameResultResponse getGameResultResponse() {
        return gameResultResponse;
    }
}
