/*
 * Maps the betting actions to the server's numeric codes 0 to 4 and to Chinese labels. Lookups by
 * code or by label fall back to OTHER on no match, just as the card-type enum does.
 */
package com.galvaro.jufun.game.texasHoldem.data;

import com.annimon.stream.Stream;

public enum TexasOperationType {
    /**
     * Codes here start at 0, so 0 is a real action (call) and not a missing value.
     */
    CALL(0,"跟注"),
    FOLD(1,"弃牌"),
    ALL_IN(2,"ALL IN"),
    CHECK(3,"让牌"),
    RAISE(4,"加注"),
    OTHER(-1,"");

    private int code;
    private String name;

    TexasOperationType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
    public static TexasOperationType valueOfFromCode(int codeNum){
        return Stream.of(values())
                .filter(t -> t.code == codeNum)
                .findFirst()
                .orElseGet(()->TexasOperationType.OTHER);
    }

    public static TexasOperationType valueOfFromName(String name){
        return Stream.of(values())
                .filter(t -> t.name.equals(name))
                .findFirst()
                .orElseGet(()->TexasOperationType.OTHER);
    }
}
