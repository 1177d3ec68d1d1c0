/*
 * Surrender message that sends the fixed FIGHTDEFEAT type t together with the room id and bout.
 */
package com.galvaro.jufun.data.api.request;

import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

/**
 * 功能：投降
 */

public class FightSurrenderRequest implements Serializable {
    private final String t = MessageType.FIGHTDEFEAT.getContent();
    private String rid;
    private int bout;

    /**
     * Takes the room id before the bout, unlike FightReadyRequest.
     */
    public FightSurrenderRequest(String roomId,int bout) {
        this.rid = roomId;
        this.bout = bout;
    }
}
