/*
 * Fight-mode message carrying room id, bout and times, with t fixed to the FIGHTDOUBLE message
 * content.
 */
package com.galvaro.jufun.data.api.request;

import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class FightDoubleInfoRequest implements Serializable {
    private final String t = MessageType.FIGHTDOUBLE.getContent();
    private String rid;
    /**
     * The bout and times values are stored as given, with no range checks.
     */
    private int bout;
    private int times;

    /**
     * The message-type field t stays fixed.
     */
    public FightDoubleInfoRequest(String roomId, int bout, int times) {
        this.rid = roomId;
        this.bout = bout;
        this.times = times;
    }
}
