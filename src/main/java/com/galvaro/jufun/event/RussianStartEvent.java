/*
 * Immutable event with a start flag and a description string, both fixed at construction and read
 * through getters.
 */
package com.galvaro.jufun.event;

public class RussianStartEvent {
    private final boolean start;
    private final String desc;

    public RussianStartEvent(boolean start, String desc) {
        this.start = start;
        this.desc = desc;
    }

    public boolean isStart() {
        return start;
    }

    public String getDesc() {
        return desc;
    }
}
