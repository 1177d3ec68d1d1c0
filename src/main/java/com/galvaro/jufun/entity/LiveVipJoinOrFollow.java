/*
 * Immutable value for one VIP notice: type, avatar and name are fixed by the constructor, which
 * checks none of them, and are only read back through getters.
 */
package com.galvaro.jufun.entity;

/**
 * One queued VIP notice: type 1 is a join, 2 a follow.
 */
public class LiveVipJoinOrFollow {
    private final int type;
    private final String avatar;
    private final String name;

    public LiveVipJoinOrFollow(int type, String avatar, String name) {
        this.type = type;
        this.avatar = avatar;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }
}
