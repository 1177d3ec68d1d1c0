/*
 * Feed categories, each tied to an integer code; both static lookups scan all constants with the
 * annimon Stream API.
 */
package com.galvaro.jufun.data.api;

import com.annimon.stream.Stream;

public enum FeedType {
    HOT(0),     //热门
    RECENT(1),  //最新
    FOLLOW(2),  //关注
    ACTIVITY(3),//活动
    GAME(4),    //游戏
    HISTORY(5);  //历史

    public int code;

    FeedType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static int getMaxCode(){
        // Compares by a - b on the codes, so with codes 0 to 5 this gives 5.
        return Stream.of(values()).map(type -> type.getCode()).max((a, b) -> a - b).get();
    }


    /**
     * 通过code获取type类型
     */
    public static FeedType valueOfCode(int code) {
        // get() throws when no constant matches, e.g. valueOfCode(9).
        return Stream.of(values()).filter(type -> type.code == code).findFirst().get();
    }
}
