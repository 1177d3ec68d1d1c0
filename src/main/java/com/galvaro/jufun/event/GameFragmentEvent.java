/*
 * Carries one boolean, set by the constructor and read through isOpen.
 */
package com.galvaro.jufun.event;

public class GameFragmentEvent {
    private boolean isOpen;

    public GameFragmentEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
