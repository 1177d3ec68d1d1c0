/*
 * Wraps a MessageResponse, a general message type rather than a gift-specific one, in a final
 * field set at construction.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.MessageResponse;

public class ChatSendGiftFailEvent {
    private final MessageResponse messageResponse;

    public ChatSendGiftFailEvent(MessageResponse messageResponse) {
        this.messageResponse = messageResponse;
    }

    public MessageResponse getMessageResponse() {
        return messageResponse;
    }
}
