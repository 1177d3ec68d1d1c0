/*
 * Send types for excerpt messages with int codes, sent as numbers in the p field of
 * ExcerptRequest.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.annimon.stream.Stream;

public enum ExcerptSendType {
    NORMAL(0),
    ROOM(1);

    private final int code;

    ExcerptSendType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown codes, such as 7, fall back to NORMAL rather than null.
     */
    public static ExcerptSendType valueOfCode(int code) {
        return Stream.of(values())
                .filter(p -> p.code == code)
                .findFirst()
                .orElseGet(() -> NORMAL);
    }
}
