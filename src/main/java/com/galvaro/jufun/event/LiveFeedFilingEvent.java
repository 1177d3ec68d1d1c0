/*
 * Captures a vertical velocity with the first and last visible positions, all fixed at
 * construction.
 */
package com.galvaro.jufun.event;

public class LiveFeedFilingEvent {

    /**
     * Kept as a float exactly as passed; sign and units are whatever the caller used.
     */
    private final float velocityY;
    /**
     * Neither position is checked against the other or against any list size.
     */
    private final int firstVisibilityPosition;
    private final int lastVisibilityPosition;

    public LiveFeedFilingEvent(float velocityY, int firstVisibilityPosition, int lastVisibilityPosition) {
        this.velocityY = velocityY;
        this.firstVisibilityPosition = firstVisibilityPosition;
        this.lastVisibilityPosition = lastVisibilityPosition;
    }

    public float getVelocityY() {
        return velocityY;
    }

    public int getFirstVisibilityPosition() {
        return firstVisibilityPosition;
    }

    public int getLastVisibilityPosition() {
        return lastVisibilityPosition;
    }
}
