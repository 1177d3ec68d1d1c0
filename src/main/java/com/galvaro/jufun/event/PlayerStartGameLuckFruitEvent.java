/*
 * Immutable event holding one Game response; the getter returns the same reference passed to the
 * constructor.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.Game;

public class PlayerStartGameLuckFruitEvent {
    private final Game game;

    public PlayerStartGameLuckFruitEvent(Game game) {
        this.game = game;
    }

    public Game getGame() {
        return game;
    }
}
