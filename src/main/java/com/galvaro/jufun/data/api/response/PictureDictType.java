/*
 * Maps picture-dictionary type codes to constants; only code 1 is defined.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;

public enum PictureDictType {

    POPULAR_USERS(1);//人气主播

    private int code;

    PictureDictType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Linear scan by code; any code other than 1, such as 0, returns null, so callers must handle
     * null.
     */
    public static PictureDictType codeNumOf(int codeNum){
        return Stream.of(PictureDictType.values())
                .filter(p->p.code==codeNum)
                .findFirst()
                .orElseGet(()->null);
    }
}
