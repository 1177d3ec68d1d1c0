/*
 * Carries one int minimum level, set once in the constructor and returned by getMinLevel.
 */
package com.galvaro.jufun.event;

public class ChangeLiveCommentLevelRestrictionEvent {
    private final int minLevel;

    public ChangeLiveCommentLevelRestrictionEvent(int minLevel) {
        this.minLevel = minLevel;
    }

    public int getMinLevel() {
        return minLevel;
    }
}
