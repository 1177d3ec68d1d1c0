/*
 * Pairs a ResponseCode with a String content, both fixed at construction and returned unchanged.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.ResponseCode;

public class LiveInChatSendGiftResponseEvent {

    private final ResponseCode code;
    /**
     * No check is made for null or empty text.
     */
    private final String content;

    public LiveInChatSendGiftResponseEvent(ResponseCode code, String content) {
        this.code = code;
        this.content = content;
    }

    public ResponseCode getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
