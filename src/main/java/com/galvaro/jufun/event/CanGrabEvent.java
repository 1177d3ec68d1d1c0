/*
 * Carries one boolean, fixed at construction and read through isCanGrabMic.
 */
package com.galvaro.jufun.event;

public class CanGrabEvent {
    private final boolean canGrabMic;

    public CanGrabEvent(boolean canGrabMic) {
        this.canGrabMic = canGrabMic;
    }

    public boolean isCanGrabMic() {
        return canGrabMic;
    }

}
