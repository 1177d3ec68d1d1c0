/*
 * Lists emoji source kinds with integer codes 0 to 2 and maps a code back to its constant.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;

public enum EmojiType {


    DEFAULT(0),
    HISTORY(1),
    DOWN_LOAD(2);


    private int code;

    private EmojiType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the first constant whose code equals codeNum, so 1 gives HISTORY; any value other
     * than 0, 1 or 2, such as 3, gives null.
     */
    public static EmojiType codeNumOf(int codeNum) {
        return Stream.of(EmojiType.values())
                .filter(p -> p.getCode() == codeNum)
                .findFirst()
                .orElseGet(() -> null);
    }


}
