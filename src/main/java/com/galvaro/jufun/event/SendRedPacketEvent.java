/*
 * Exposes a SendPacketResponse only through a public mutable field; there is no getter, so
 * receivers read sendPacketResponse directly.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.SendPacketResponse;

public class SendRedPacketEvent {
    public SendPacketResponse sendPacketResponse;

    public SendRedPacketEvent(SendPacketResponse sendPacketResponse) {
        this.sendPacketResponse = sendPacketResponse;
    }

}
