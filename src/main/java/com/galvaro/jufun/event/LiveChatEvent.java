/*
 * Wraps a single LiveChatResponse, set once by the constructor and returned by the getter without
 * change.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.LiveChatResponse;

public class LiveChatEvent {

    private final LiveChatResponse liveChatResponse;

    public LiveChatEvent(LiveChatResponse liveChatResponse) {
        this.liveChatResponse = liveChatResponse;
    }

    public LiveChatResponse getLiveChatResponse() {
        return liveChatResponse;
    }
}
