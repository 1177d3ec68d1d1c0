/*
 * Immutable event wrapping a Game response object, returned unchanged by its only getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.Game;

public class PlayerStartGameHundredEvent {
    private final Game game;

    public PlayerStartGameHundredEvent(Game game) {
        this.game = game;
    }

    public Game getGame() {
        return game;
    }
}
