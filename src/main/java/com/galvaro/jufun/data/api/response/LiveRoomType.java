/*
 * Maps the integer room type codes 0, 1 and 2 to named constants.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;

public enum LiveRoomType {

    NORMAL(0),
    NORMAL_PRIVATE(1),
    PASSWORD_PRIVATE(2);

    private int code;

    LiveRoomType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans the constants in declaration order for a matching code: 2 gives PASSWORD_PRIVATE,
     * while an unmatched code such as -1 falls back to NORMAL, so this never returns null.
     */
    public static LiveRoomType codeNumOf(int codeNum) {
        return Stream.of(values())
                .filter(p -> p.code == codeNum)
                .findFirst()
                .orElseGet(() -> NORMAL);
    }
}
