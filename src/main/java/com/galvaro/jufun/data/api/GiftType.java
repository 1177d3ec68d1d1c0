/*
 * Gift payment types keyed by an integer code, with a lookup from code back to constant.
 */
package com.galvaro.jufun.data.api;

import com.annimon.stream.Stream;

/**
 * 礼物发送类型
 */
public enum GiftType {
    // 钻石
    DIAMOND(1),
    // 牌技币
    GAME_COIN(2);

    private int code;

    GiftType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * 通过code获取type类型
     */
    public static GiftType valueOfCode(int code) {
        // Unknown codes yield null rather than an exception, e.g. valueOfCode(3) returns null.
        return Stream.of(values()).filter(type -> type.code == code).findFirst().orElseGet(() -> null);
    }
}
