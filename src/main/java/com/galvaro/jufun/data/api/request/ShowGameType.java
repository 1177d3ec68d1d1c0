/*
 * Enum choosing how a game is shown: its description page (code 1) or a live game list (code 2).
 */
package com.galvaro.jufun.data.api.request;

import com.annimon.stream.Stream;

public enum ShowGameType {
    /**
     * 游戏描述界面
     */
    GAME_DES_PAGE(1),
    /**
     * 列表
     */
    LIVE_GAME_LIST(2);

    private int code;

    ShowGameType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown codes such as 0 or 3 fall back to GAME_DES_PAGE, so this lookup never returns null.
     */
    public static ShowGameType valueOfFromCode(int code) {
        return Stream.of(values())
                .filter(type -> type.code == code)
                .findFirst()
                .orElseGet(() -> GAME_DES_PAGE);
    }
}
