/*
 * Gives each game an integer code and a string, and resolves a code back to its constant through
 * valueOfFromCode. Every constant's code is distinct.
 */
package com.galvaro.jufun.game;

import com.annimon.stream.Stream;

public enum GameType {
    DICE(1, "大家摇骰子"),
    /**
     * Codes do not follow declaration order: this constant has 3 and the next has 2, so ordinal()
     * and getCode() differ. The codes also skip 9, 10 and 13.
     */
    RUSSIAN_ROULETTE(3, "俄罗斯轮盘"),
    /**
     * 二十一点
     */
    BLACK_JACK(2, "二十一点"),
    /**
     * 德州扑克
     */
    TEXAS_HOLDEM(4, "德州扑克"),
    KTV(5, ""),
    DRAW_GUESS(6, "你画我猜"),
    BAIJIALE(7, "百家乐"),
    FLAPPY_BIRD(8, "飞翔的鸟"),
    HAPPY_BULL(11, "欢乐斗牛"),
    HUNDRED_BULL(12, "百人牛牛"),
    LUCK_FRUIT(14, "欢乐水果"),
    OTHER(-1, "正在游戏"),
    ;

    private int code;

    private String mixAudioPath;

    GameType(int code, String mixAudioPath) {
        this.code = code;
        this.mixAudioPath = mixAudioPath;
    }

    public int getCode() {
        return code;
    }

    public String getMixAudioPath() {
        return mixAudioPath;
    }

    /**
     * An unknown code falls back to OTHER, whose code stays -1.
     */
    public static GameType valueOfFromCode(int codeNum) {
        // Linear scan over values(). Because the codes are distinct, at most one constant can
        // match; for example, code 3 gives RUSSIAN_ROULETTE and code 2 gives BLACK_JACK.
        return Stream.of(GameType.values())
                .filter(gameType -> gameType.getCode() == codeNum)
                .findFirst()
                .orElseGet(() -> GameType.OTHER);
    }

}
