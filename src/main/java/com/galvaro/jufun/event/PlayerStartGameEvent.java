/*
 * Immutable event that bundles the enter-game request with two switches, one for background music
 * and one for coin adding, all fixed at construction.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.request.EnterGameRequest;

public class PlayerStartGameEvent {
    private final EnterGameRequest enterGameRequest;
    /**
     * Plain flags read through the is-getters; the event itself does nothing with them.
     */
    private final boolean enableBackgroundMusic;
    private final boolean enableCoinAdd;

    public PlayerStartGameEvent(EnterGameRequest enterGameRequest, boolean enableBackgroundMusic, boolean enableCoinAdd) {
        this.enterGameRequest = enterGameRequest;
        this.enableBackgroundMusic = enableBackgroundMusic;
        this.enableCoinAdd = enableCoinAdd;
    }

    public EnterGameRequest getEnterGameRequest() {
        return enterGameRequest;
    }

    public boolean isEnableBackgroundMusic() {
        return enableBackgroundMusic;
    }

    public boolean isEnableCoinAdd() {
        return enableCoinAdd;
    }
}
