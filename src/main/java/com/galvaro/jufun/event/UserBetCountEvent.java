/*
 * Carries one bet count as a long, fixed at construction with no setter.
 */
package com.galvaro.jufun.event;

public class UserBetCountEvent {

    private final long userBetCount;

    public UserBetCountEvent(long userBetCount) {
        this.userBetCount = userBetCount;
    }

    public long getUserBetCount() {
        return userBetCount;
    }
}
