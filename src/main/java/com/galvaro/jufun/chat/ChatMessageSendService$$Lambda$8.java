/*
 * Wraps one Message so that ChatMessageSendService._lambda$resendPhotoMessageOnIo$7 can be run
 * later as a Runnable, for example on an executor thread.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

final class ChatMessageSendService$$Lambda$8 implements Runnable {
    private final Message arg$1;

    private ChatMessageSendService$$Lambda$8(Message message) {
        this.arg$1 = message;
    }

    private static Runnable get$Lambda(Message message) {
        return new ChatMessageSendService$$Lambda$8(message);
    }

    /**
     * Returns a new wrapper on each call; the wrapper keeps a reference to the Message rather than
     * a copy of it.
     */
    public static Runnable lambdaFactory$(Message message) {
        return new ChatMessageSendService$$Lambda$8(message);
    }

    @Override
    public void run() {
        ChatMessageSendService._lambda$resendPhotoMessageOnIo$7(this.arg$1);
    }
}
