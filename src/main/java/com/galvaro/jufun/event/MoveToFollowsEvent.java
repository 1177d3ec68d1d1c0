/*
 * Carries one boolean share flag, fixed at construction and read through isShareLiveRoom.
 */
package com.galvaro.jufun.event;

public class MoveToFollowsEvent {

    private final boolean isShareLiveRoom;

    public MoveToFollowsEvent(boolean isShareLiveRoom) {
        this.isShareLiveRoom = isShareLiveRoom;
    }

    public boolean isShareLiveRoom() {
        return isShareLiveRoom;
    }
}
