/*
 * Pairs a user id with a page code.
 */
package com.galvaro.jufun.event;

public class FollowEvent {
    private final int userId;
    private final int pageCode;

    /**
     * The parameter order is pageCode then userId, the reverse of the field order.
     */
    public FollowEvent(int pageCode, int userId) {
        this.userId = userId;
        this.pageCode = pageCode;
    }

    public int getUserId() {
        return userId;
    }

    public int getPageCode() {
        return pageCode;
    }
}
