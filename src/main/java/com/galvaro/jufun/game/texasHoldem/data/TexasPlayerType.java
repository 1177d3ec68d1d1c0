/*
 * Tags a seat's blind or dealer position by numeric code. valueOfFromCode returns OTHER for any
 * code other than 1 to 3.
 */
package com.galvaro.jufun.game.texasHoldem.data;

import com.annimon.stream.Stream;

public enum TexasPlayerType {
    SMALL_BLIND(1),
    BIG_BLIND(2),
    DEALER(3),
    OTHER(-1);

    private int code;

    TexasPlayerType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static TexasPlayerType valueOfFromCode(int codeNum){
        return Stream.of(values())
                .filter(t -> t.code == codeNum)
                .findFirst()
                .orElseGet(()->TexasPlayerType.OTHER);
    }
}
