/*
 * Carries one SystemMessageResponse, assigned once by the constructor into a final field and
 * returned unchanged by getSystemMessageResponse, so every receiver sees the same object.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.SystemMessageResponse;

/**
 * our system message
 */
public class SystemMessageEvent {

    public SystemMessageEvent(SystemMessageResponse systemMessageResponse) {
        this.systemMessageResponse = systemMessageResponse;
    }

    private final SystemMessageResponse systemMessageResponse;

    public SystemMessageResponse getSystemMessageResponse() {
        return systemMessageResponse;
    }
}
