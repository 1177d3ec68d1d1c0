/*
 * Holds a DiceBetHisResponse from the socket response package in a final field, set once by the
 * constructor and returned by a single getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.DiceBetHisResponse;

public class DiceBetHisResponseEvent {

    private final DiceBetHisResponse diceBetHisResponse;

    public DiceBetHisResponseEvent(DiceBetHisResponse diceBetHisResponse) {
        this.diceBetHisResponse = diceBetHisResponse;
    }

    public DiceBetHisResponse getDiceBetHisResponse() {
        return diceBetHisResponse;
    }
}
