/*
 * Converts the server's room-creation result code into a constant: negative codes mean the account
 * is frozen or creation is refused, and positive codes select a streaming provider.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;

public enum PreCreateLiveRoomType {

    FREEZE(-2), //account freeze
    CANT_CREATE(-1), //can't create
    TENCENT(1), //1:腾讯
    KSY(2), //2:金山
    BLINK(4), //4:blink
    QI_NIU(3);//3:七牛
    
    private int code;
    
    PreCreateLiveRoomType(int code) {
        this.code = code;
    }
    
    public int getCode() {
        return code;
    }
    
    /**
     * Matches by code, not by declaration order; an unknown code such as 5 or 0 falls back to KSY
     * instead of returning null.
     */
    public static PreCreateLiveRoomType codeNumOf(int codeNum){
        return Stream.of(PreCreateLiveRoomType.values())
                     .filter(p->p.code==codeNum)
                     .findFirst()
                     .orElseGet(()->KSY);
    }
}
