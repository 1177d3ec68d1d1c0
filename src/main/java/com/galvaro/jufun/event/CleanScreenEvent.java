/*
 * Carries one boolean, final and fixed at construction, which isCleanScreen reads back.
 */
package com.galvaro.jufun.event;

public class CleanScreenEvent {
    private final boolean cleanScreen;

    public CleanScreenEvent(boolean cleanScreen) {
        this.cleanScreen = cleanScreen;
    }

    public boolean isCleanScreen() {
        return cleanScreen;
    }

}
