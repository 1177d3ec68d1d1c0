/*
 * Decodes whether a theme is in use: 1 means USING and 0 means NONE.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;

public enum  LiveThemeUseStatus {
    USING(1), NONE(0);

    private int code;

    LiveThemeUseStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Any other code, e.g. 2, yields NONE. USING is declared first, but each code is unique, so
     * order does not change the result.
     */
    public static LiveThemeUseStatus codeNumOf(int codeNum) {
        return Stream.of(values()).filter(
                status -> status.getCode() == codeNum
        ).findFirst().orElseGet(() -> NONE);
    }
}
