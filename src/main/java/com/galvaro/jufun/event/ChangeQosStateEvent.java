/*
 * Carries one boolean open state, fixed by the constructor.
 */
package com.galvaro.jufun.event;

public class ChangeQosStateEvent {
    private final boolean isOpen;

    public ChangeQosStateEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
