/*
 * Immutable summary of a live session at quit time: five values fixed by the constructor and read
 * back through getters.
 */
package com.galvaro.jufun.event;

public class QuitLiveEvent {
    private final int ownerBlueDiamondNum;
    private final int roomUserCount;
    private final int allRoomUserNum;
    private final int likeNum;
    private final String roomId;

    /**
     * Parameters are positional and four are ints, so swapping two counts compiles silently; keep
     * the argument order in step with the fields.
     */
    public QuitLiveEvent(int ownerBlueDiamondNum, int roomUserCount, int allRoomUserNum, int likeNum, String roomId) {
        this.ownerBlueDiamondNum = ownerBlueDiamondNum;
        this.roomUserCount = roomUserCount;
        this.allRoomUserNum = allRoomUserNum;
        this.likeNum = likeNum;
        this.roomId = roomId;
    }

    public int getOwnerBlueDiamondNum() {
        return ownerBlueDiamondNum;
    }

    public int getRoomUserCount() {
        return roomUserCount;
    }

    public int getAllRoomUserNum() {
        return allRoomUserNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getRoomId() {
        return roomId;
    }
}
