/*
 * Enumerates excerpt types by numeric code and maps codes back to their constants.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.annimon.stream.Stream;

/**
 * 片段类型
 */
public enum ExcerptType {

    DRAW_GUESS(1);

    private final int code;

    ExcerptType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Codes with no match fall back to DRAW_GUESS, so valueOfCode(7) and valueOfCode(1) both
     * return it.
     */
    public static ExcerptType valueOfCode(int code) {
        return Stream.of(values()).filter(excerptType -> excerptType.code == code)
                .findFirst().orElseGet(() -> DRAW_GUESS);
    }

}
