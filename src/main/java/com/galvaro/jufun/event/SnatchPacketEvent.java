/*
 * Exposes the SnatchResponse only through the public response field; there is no getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.SnatchResponse;

/**
 * 某个人抢到的红包
 */
public class SnatchPacketEvent {

    public SnatchResponse response;

    public SnatchPacketEvent(SnatchResponse snatchResponse) {
        response = snatchResponse;
    }
}
