/*
 * Maps a theme's integer purchase type to FREE (0), DIAMOND (1) or COIN (2).
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;

public enum LiveThemePurchaseType {
    FREE(0), DIAMOND(1), COIN(2);

    private int code;

    LiveThemePurchaseType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unrecognised codes such as 3 resolve to DIAMOND.
     */
    public static LiveThemePurchaseType codeNumOf(int codeNum) {
        return Stream.of(values()).filter(
                type -> type.getCode() == codeNum
        ).findFirst().orElseGet(() -> DIAMOND);
    }

}
