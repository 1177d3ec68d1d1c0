/*
 * Stroke states with fixed int codes 0 to 5, which DrawGuessPoint sends as numbers.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.annimon.stream.Stream;

public enum DrawGuessState {

    BEGIN(0),
    MOVE(1),
    END(2),
    CANCEL(3),
    UNDO(4),
    CLEAR(5);

    private final int code;

    DrawGuessState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Linear search over values(); a code with no match, such as 9, yields MOVE rather than null.
     */
    public static DrawGuessState valueOfCode(int code) {
        return Stream.of(values())
                .filter(p -> p.code == code)
                .findFirst()
                .orElseGet(() -> MOVE);
    }
}
