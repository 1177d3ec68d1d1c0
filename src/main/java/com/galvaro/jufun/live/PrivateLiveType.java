/*
 * Enum of private live kinds, each carrying an integer code used for reverse lookup.
 */
package com.galvaro.jufun.live;

import com.annimon.stream.Stream;

public enum PrivateLiveType {


    PASS_WORD(2),
    NORMAL(1),


    ;

    public int code;


    public int getCode() {
        return code;
    }

    PrivateLiveType(int code) {
        this.code = code;
    }

    /**
     * Scans constants in declaration order, so 2 yields PASS_WORD; an unmatched code makes get()
     * throw.
     */
    public static PrivateLiveType valueOfCode(int value) {
        return Stream.of(values()).filter(type -> type.code == value).findFirst().get();
    }
}
