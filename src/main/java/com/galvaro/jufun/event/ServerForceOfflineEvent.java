/*
 * Holds a SocketBaseResponse assigned once in the constructor; the field is typed as the base
 * response class, so receivers get no narrower type.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;

//异地登录等需要强制下线的情况
public class ServerForceOfflineEvent {

    public ServerForceOfflineEvent(SocketBaseResponse response) {
        this.response = response;
    }

    private final SocketBaseResponse response;


    public SocketBaseResponse getResponse() {
        return response;
    }
}
