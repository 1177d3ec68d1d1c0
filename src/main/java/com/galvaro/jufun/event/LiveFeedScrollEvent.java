/*
 * Same shape as LiveFeedFilingEvent, but the float holds a vertical distance rather than a
 * velocity; all three values are fixed at construction.
 */
package com.galvaro.jufun.event;

public class LiveFeedScrollEvent {

    private final float distanceY;
    /**
     * Positions are stored without validation, so first may exceed last if a caller passes them
     * that way.
     */
    private final int firstVisibilityPosition;
    private final int lastVisibilityPosition;

    public LiveFeedScrollEvent(float distanceY, int firstVisibilityPosition, int lastVisibilityPosition) {
        this.distanceY = distanceY;
        this.firstVisibilityPosition = firstVisibilityPosition;
        this.lastVisibilityPosition = lastVisibilityPosition;
    }

    public float getDistanceY() {
        return distanceY;
    }

    public int getFirstVisibilityPosition() {
        return firstVisibilityPosition;
    }

    public int getLastVisibilityPosition() {
        return lastVisibilityPosition;
    }
}
