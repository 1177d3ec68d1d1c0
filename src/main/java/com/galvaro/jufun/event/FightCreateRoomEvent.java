/*
 * Stores a FightCreateRoomResponse; with no null check, a null argument is kept and returned as
 * null.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.FightCreateRoomResponse;

/**
 * 创建房间
 */
public class FightCreateRoomEvent {
    private final FightCreateRoomResponse createRoomResponse;

    public FightCreateRoomEvent(FightCreateRoomResponse createRoomResponse) {
        this.createRoomResponse = createRoomResponse;
    }

    public FightCreateRoomResponse getCreateRoomResponse() {
        return createRoomResponse;
    }
}
