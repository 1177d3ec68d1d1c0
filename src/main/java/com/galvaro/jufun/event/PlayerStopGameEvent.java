/*
 * Immutable event carrying a RealmLiveInGame record, exposed unchanged through its single getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.realm.RealmLiveInGame;

public class PlayerStopGameEvent {
    private final RealmLiveInGame game;

    public PlayerStopGameEvent(RealmLiveInGame game) {
        this.game = game;
    }

    public RealmLiveInGame getGame() {
        return game;
    }
}
