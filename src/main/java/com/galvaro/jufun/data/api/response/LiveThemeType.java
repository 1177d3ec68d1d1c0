/*
 * Decodes a theme's integer type into NORMAL (0), ACTIVITY (1) or FREE (2).
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;

public enum  LiveThemeType {
    NORMAL(0), ACTIVITY(1), FREE(2);

    private int code;

    LiveThemeType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Codes outside 0 to 2, e.g. 7, resolve to NORMAL.
     */
    public static LiveThemeType codeNumOf(int codeNum) {
        return Stream.of(values()).filter(
                type -> type.getCode() == codeNum
        ).findFirst().orElseGet(() -> NORMAL);
    }
}
