/*
 * Request that creates a fight room. It carries only the fixed CREATEFIGHTROOM type t and the game
 * id passed to the constructor.
 */
package com.galvaro.jufun.data.api.request;

import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

/**
 * 功能：创建房间
 */

public class FightCreateRoomRequest implements Serializable {

    private final String t = MessageType.CREATEFIGHTROOM.getContent();
    private int gameId;

    public FightCreateRoomRequest(int game_id) {
        gameId = game_id;
    }
}
