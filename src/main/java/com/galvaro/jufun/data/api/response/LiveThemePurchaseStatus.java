/*
 * Maps a theme's integer purchase status to UN_BUY (0) or BUY (1).
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;

public enum LiveThemePurchaseStatus {
    UN_BUY(0), BUY(1);

    private int code;

    LiveThemePurchaseStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Any code other than 0 or 1, e.g. 2, falls back to BUY.
     */
    public static LiveThemePurchaseStatus codeNumOf(int codeNum) {
        return Stream.of(values()).filter(
                status -> status.getCode() == codeNum
        ).findFirst().orElseGet(() -> BUY);
    }


}
