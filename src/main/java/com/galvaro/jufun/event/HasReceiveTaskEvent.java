/*
 * Carries one boolean flag, assigned in the constructor and read by isHasTaskReceive.
 */
package com.galvaro.jufun.event;

public class HasReceiveTaskEvent {
    private boolean hasTaskReceive;

    public HasReceiveTaskEvent(boolean hasTaskReceive) {
        this.hasTaskReceive = hasTaskReceive;
    }

    public boolean isHasTaskReceive() {
        return hasTaskReceive;
    }
}
