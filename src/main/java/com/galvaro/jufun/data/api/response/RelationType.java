/*
 * Maps the integer relation codes 0 to 3 onto named constants and looks a constant up from its
 * code.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;

public enum RelationType {

    UNFOLLOW(0),
    /**
     * 0   unfollow  -   未特别关注
     * 1   followed -   已特别关注
     * 2   black-list - 已拉入黑名单
     * 3   starfriend - 已成为星标好友
     */

    FOLLOWED(1),
    BLACK(2),
    STARFRIEND(3);

    private int code;

    RelationType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code equals the
     * argument, so 3 gives STARFRIEND, while any other code, such as -1, gives null and must be
     * checked by the caller.
     */
    public static RelationType codeNumOf(int codeNum) {
        return Stream.of(RelationType.values()).filter(r -> r.code == codeNum)
                .findFirst().orElseGet(() -> null);
    }

}
