/*
 * Gives each game status an integer code from 0 to 5 so that a status received as a number can be
 * turned back into a constant with valueOfFromCode.
 */
package com.galvaro.jufun.game;

import com.annimon.stream.Stream;

public enum GameStatus {
    /**
     * 无游戏直接落座
     */
    NONE(0),
    /**
     * 游戏准备中占位
     */
    PREPARE_HOLD_SEAT(1),
    /**
     * 游戏开始中占位
     */
    START_HOLD_SEAT(2),
    /**
     * 游戏结束
     */
    GAME_END(3),

    HAVE_BET_USER(4),

    STOP_SEAT(5),

    ;

    private int code;

    GameStatus(int code) {
        this.code = code;
    }

    /**
     * Scans all constants for a matching code. An unmatched code, such as 6 or -1, yields null
     * rather than a default, so callers must check the result.
     */
    public static GameStatus valueOfFromCode(int code) {
        return Stream.of(GameStatus.values())
                .filter(gameType -> gameType.getCode() == code)
                .findFirst()
                .orElseGet(() -> null);
    }

    public int getCode() {
        return code;
    }

}
