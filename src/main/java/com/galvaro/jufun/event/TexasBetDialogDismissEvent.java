/*
 * Carries a room id and an isPlayer flag, both final, so each event states one room and one flag
 * value.
 */
package com.galvaro.jufun.event;

/**
 * 旺财奖励dialog消失
 */
public class TexasBetDialogDismissEvent {

    public TexasBetDialogDismissEvent(String roomId, boolean isPlayer) {
        this.roomId = roomId;
        this.isPlayer = isPlayer;
    }

    private final String roomId;
    private final boolean isPlayer;

    public String getRoomId() {
        return roomId;
    }

    public boolean isPlayer() {
        return isPlayer;
    }
}
