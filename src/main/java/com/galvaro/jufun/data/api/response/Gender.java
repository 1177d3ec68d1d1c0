/*
 * Maps numeric gender codes to enum constants and falls back to OTHER for any unknown code: 2
 * gives FEMALE, 7 gives OTHER.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;

public enum Gender {
    MALE(1),
    FEMALE(2),
    OTHER(0);

    public int code;

    Gender(int code) {
        this.code = code;
    }

    public static Gender codeNumOf(int codeNum) {
        return Stream.of(Gender.values())
                .filter(gender -> gender.code == codeNum)
                .findFirst()
                .orElse(OTHER);
    }
}
