/*
 * Carries a GameAutoPubCardResponse in a final field; a null argument is stored as is and returned
 * as null.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.GameAutoPubCardResponse;

public class GameAutoPubCardEvent {
    private final GameAutoPubCardResponse gameAutoPubCardResponse;

    public GameAutoPubCardEvent(GameAutoPubCardResponse gameAutoPubCardResponse) {
        this.gameAutoPubCardResponse = gameAutoPubCardResponse;
    }

    public GameAutoPubCardResponse getGameAutoPubCardResponse() {
        return gameAutoPubCardResponse;
    }
}
