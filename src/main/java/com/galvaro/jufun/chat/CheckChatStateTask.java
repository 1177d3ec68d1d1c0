/*
 * Provides one shared, stateless Runnable that calls
 * ChatMessageSendService._lambda$checkChatMessageState$68, and create always returns that same
 * instance.
 */
package com.galvaro.jufun.chat;

final class CheckChatStateTask implements Runnable {
    private static final CheckChatStateTask instance = new CheckChatStateTask();

    private CheckChatStateTask() {
    }

    public static Runnable create() {
        return instance;
    }

    @Override
    public void run() {
        ChatMessageSendService._lambda$checkChatMessageState$68();
    }
}
