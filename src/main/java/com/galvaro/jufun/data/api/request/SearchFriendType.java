/*
 * Enum of friend search modes, each carrying an int code, with a reverse lookup by code.
 */
package com.galvaro.jufun.data.api.request;

import com.annimon.stream.Stream;

public enum SearchFriendType {
    BY_NICK_NAME(1),//1、昵称
    BY_USER_NAME(2),//2、局趣usercode
    BY_PHONE(3);//3、电话号码

    private int code;

    private SearchFriendType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the value whose code matches. Any code other than 1, 2 or 3 gives null, so callers
     * must check for null.
     */
    public static SearchFriendType valueOfFromCode(int code) {
        return Stream.of(SearchFriendType.values()).filter(value -> value.code == code).findFirst().orElseGet(() -> null);
    }
}
