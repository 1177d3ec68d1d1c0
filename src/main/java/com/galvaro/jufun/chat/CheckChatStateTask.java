package com.galvaro.jufun.chat;

import java.lang.invoke.LambdaForm$Hidden;

final class CheckChatStateTask implements Runnable {
    /**
     * The task holds no state, so create always returns this single shared instance.
     */
    private static final CheckChatStateTask instance = new CheckChatStateTask();

    private CheckChatStateTask() {
    }

    public static Runnable create() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        ChatMessageSendService._lambda$checkChatMessageState$68();
    }
}
