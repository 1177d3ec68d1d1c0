/*
 * Enum of live-share flags carrying codes 0 and 2, with a code lookup that never returns null.
 */
package com.galvaro.jufun.data.api.request;

import com.annimon.stream.Stream;

public enum ShareLiveFlag {
    /**
     * 普通直播
     */
    NORMAL(0),
    /**
     * 私密直播
     */
    PRIVATE_LIVE(2);

    private int code;

    ShareLiveFlag(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unmatched codes fall back to NORMAL instead of null; for example, code 1 returns NORMAL.
     */
    public static ShareLiveFlag valueOfFromCode(int code) {
        return Stream.of(values())
                .filter(type -> type.code == code)
                .findFirst()
                .orElseGet(() -> NORMAL);
    }
}
