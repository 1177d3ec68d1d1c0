/*
 * Carries only an int level, final and set in the constructor.
 */
package com.galvaro.jufun.event;

/**
 * 当本地存储的用户信息发生变化时产生此事件
 */
public class UpdateCurrentUserLevelEvent {

    private final int level;

    public UpdateCurrentUserLevelEvent(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
