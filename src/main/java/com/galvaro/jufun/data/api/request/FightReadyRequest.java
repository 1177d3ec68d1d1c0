/*
 * Ready message for a fight bout: a fixed FIGHTREADY type t, the bout number and the room id rid.
 */
package com.galvaro.jufun.data.api.request;

import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

/**
 * 功能：准备开始
 */

public class FightReadyRequest implements Serializable {

    private final String t = MessageType.FIGHTREADY.getContent();
    private int bout ;
    private String rid;
    /**
     * Takes the bout first and the room id second, the reverse of FightSurrenderRequest.
     */
    public FightReadyRequest(int bout,String roomId){
        this.bout = bout;
        this.rid = roomId ;
    }
}
