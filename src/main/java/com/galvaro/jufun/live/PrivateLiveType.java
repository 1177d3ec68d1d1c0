package com.galvaro.jufun.live;

import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.FeedType;

/**
 * Declaration order differs from code order, so ordinal() never equals code; persist code instead.
 */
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

    public static FeedType valueOfCode(int value) {
        return Stream.of(FeedType.values()).filter(feedType -> feedType.code == value).findFirst().get();
    }
}
