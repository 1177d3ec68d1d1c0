/*
 * Carries one MessageResponse, stored once in a final field and returned as the same reference by
 * the getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.MessageResponse;

public class NoPermissionEvent {

    private final MessageResponse messageResponse;

    public NoPermissionEvent(MessageResponse messageResponse) {
        this.messageResponse = messageResponse;
    }

    public MessageResponse getMessageResponse() {
        return messageResponse;
    }
}
