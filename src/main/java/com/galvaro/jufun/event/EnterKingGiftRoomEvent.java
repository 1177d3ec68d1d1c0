/*
 * Bundles six values about a room and a target user into one event: three room strings, the
 * numeric toId, a nickname and an avatar string.
 */
package com.galvaro.jufun.event;

public class EnterKingGiftRoomEvent {
    private final String roomId;
    private final String roomCover;
    private final String roomPath;
    private final int toId;
    private final String toNick;
    private final String avatar;


    /**
     * Each argument maps to the field of the same name; all fields are final, so an instance never
     * changes after construction.
     */
    public EnterKingGiftRoomEvent(String roomId, String roomCover, String roomPath, int toId, String toNick, String avatar) {
        this.roomId = roomId;
        this.roomCover = roomCover;
        this.roomPath = roomPath;
        this.toId = toId;
        this.toNick = toNick;
        this.avatar = avatar;
    }


    public String getRoomId() {
        return roomId;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public String getRoomPath() {
        return roomPath;
    }

    public int getToId() {
        return toId;
    }

    public String getToNick() {
        return toNick;
    }

    public String getAvatar() {
        return avatar;
    }
}
