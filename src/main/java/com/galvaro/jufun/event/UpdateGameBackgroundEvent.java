/*
 * Names the game by an int id; no background data travels with it.
 */
package com.galvaro.jufun.event;

/**
 * 游戏背景的通知事件
 */
public class UpdateGameBackgroundEvent {

    private final int gameId;

    public UpdateGameBackgroundEvent(int gameId) {
        this.gameId = gameId;
    }

    public int getGameId() {
        return gameId;
    }
}
