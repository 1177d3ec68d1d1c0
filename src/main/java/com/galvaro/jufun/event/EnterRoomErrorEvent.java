/*
 * Wraps an EnterRoomErrorResponse from the socket response package as an event payload, fixed at
 * construction.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.EnterRoomErrorResponse;

public class EnterRoomErrorEvent {
    private final EnterRoomErrorResponse enterRoomErrorResponse;

    public EnterRoomErrorEvent(EnterRoomErrorResponse enterRoomErrorResponse) {
        this.enterRoomErrorResponse = enterRoomErrorResponse;
    }

    public EnterRoomErrorResponse getEnterRoomErrorResponse() {
        return enterRoomErrorResponse;
    }
}
