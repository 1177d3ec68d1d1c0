/*
 * Provides one shared, stateless Runnable that calls
 * ChatMessageSendService._lambda$showUnConnectedNetToast$67, and create returns that instance
 * every time.
 */
package com.galvaro.jufun.chat;

final class ShowNetToastTask implements Runnable {
    private static final ShowNetToastTask instance = new ShowNetToastTask();

    private ShowNetToastTask() {
    }

    public static Runnable create() {
        return instance;
    }

    @Override
    public void run() {
        ChatMessageSendService._lambda$showUnConnectedNetToast$67();
    }
}
