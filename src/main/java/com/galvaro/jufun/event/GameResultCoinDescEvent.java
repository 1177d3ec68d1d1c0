/*
 * Wraps a GameResultCoinDescResponse from the socket response package; the constructor stores the
 * reference as given and the getter returns that same object.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.GameResultCoinDescResponse;

public class GameResultCoinDescEvent {
    private final GameResultCoinDescResponse gameResultCoinDescResponse;

    public GameResultCoinDescEvent(GameResultCoinDescResponse gameResultCoinDescResponse) {
        this.gameResultCoinDescResponse = gameResultCoinDescResponse;
    }

    public GameResultCoinDescResponse getGameResultCoinDescResponse() {
        return gameResultCoinDescResponse;
    }
}
