package com.galvaro.jufun.live;

import com.annimon.stream.Stream;

/**
 * 私密直播的邀请类型
 */
public enum PrivateLiveInviteType {
    FOLLOW_ALL_IN(1),
    NORMAL(0);

    private PrivateLiveInviteType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int code;

    public static PrivateLiveInviteType valueOfCode(int code) {
        // findFirst().get() throws when no invite type has the given code.
        return Stream.of(values()).filter(i -> i.code == code).findFirst().get();
    }
}
