/*
 * Message body for closing a fight room: a fixed type t, plus room id rid and user id uid.
 */
package com.galvaro.jufun.data.api.request;

import com.galvaro.jufun.data.api.socket.MessageType;

public class FightCloseRequest {
    private final String t = MessageType.FIGHT_CLOSE.getContent();
    private String rid ;
    private int uid ;
    public FightCloseRequest(String roomId,int uid){
        this.rid = roomId;
        this.uid = uid;
    }
}
