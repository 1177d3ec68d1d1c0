/*
 * Carries a visibility int and a room id, and optionally the owner's game coin count.
 */
package com.galvaro.jufun.event;

public class ShowDiceHistoryDialogEvent {

    public ShowDiceHistoryDialogEvent(int visibility, String roomId, long ownerGameCoinNum) {
        this.visibility = visibility;
        this.roomId = roomId;
        this.ownerGameCoinNum = ownerGameCoinNum;
    }

    /**
     * Leaves ownerGameCoinNum at 0, so receivers see 0 whenever this shorter constructor was used.
     */
    public ShowDiceHistoryDialogEvent(int visibility, String roomId) {
        this.visibility = visibility;
        this.roomId = roomId;
    }

    private final String roomId;
    /**
     * Cannot be final because only the three-argument constructor assigns it.
     */
    private long ownerGameCoinNum;

    public int getVisibility() {
        return visibility;
    }

    private final int visibility;


    public String getRoomId() {
        return roomId;
    }


    public long getOwnerGameCoinNum() {
        return ownerGameCoinNum;
    }
}
