/*
 * Holds a message and its chat type so the work can be handed to anything that accepts a Runnable;
 * run passes both values, unchanged, to ChatMessageSendService._lambda$resendMessageOnIo$0.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.socket.request.ChatType;

final class ResendMessageRunnable implements Runnable {
    private final Message message;
    private final ChatType chatType;

    private ResendMessageRunnable(Message message,
                                  ChatType chatType) {
        this.message = message;
        this.chatType = chatType;
    }

    @Override
    public void run() {
        ChatMessageSendService._lambda$resendMessageOnIo$0(message,
                chatType);
    }

    /**
     * The constructor is private, so this is the only way to build one from outside the class, and
     * each call returns a new instance.
     */
    public static Runnable lambdaFactory$(Message message,
                                          ChatType chatType) {
        return new ResendMessageRunnable(message,
                chatType);
    }
}
