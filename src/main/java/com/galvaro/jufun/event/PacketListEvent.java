/*
 * Event wrapping a packet-list response in a public, mutable field that receivers read directly.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.PacketListResponse;

public class PacketListEvent {
    public PacketListResponse response;

    public PacketListEvent(PacketListResponse response) {
        this.response = response;
    }
}
