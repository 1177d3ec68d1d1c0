/*
 * Carries a ServerAlertResponse, stored in a final field by the constructor and handed back
 * unchanged by getServerAlertResponse to whoever receives the event.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.ServerAlertResponse;

public class ServerAlertEvent {

    public ServerAlertEvent(ServerAlertResponse serverAlertResponse) {
        this.serverAlertResponse = serverAlertResponse;
    }

    private final ServerAlertResponse serverAlertResponse;

    public ServerAlertResponse getServerAlertResponse() {
        return serverAlertResponse;
    }
}
