/*
 * Carries a Message, an uploaded key and toUserId to a pool thread and, when run, passes them to
 * ChatMessageSendService$5._lambda$success$0.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

final class ChatMessageSendService$5$$Lambda$1 implements Runnable {
    private final Message arg$1;
    private final String arg$2;
    private final int arg$3;

    private ChatMessageSendService$5$$Lambda$1(Message message, String qiniuKey, int toUserId) {
        this.arg$1 = message;
        this.arg$2 = qiniuKey;
        this.arg$3 = toUserId;
    }

    private static Runnable get$Lambda(Message message, String qiniuKey, int toUserId) {
        return new ChatMessageSendService$5$$Lambda$1(message, qiniuKey, toUserId);
    }

    /**
     * Each call builds a separate instance, and its values are fixed in final fields when it is
     * created.
     */
    public static Runnable lambdaFactory$(Message message, String qiniuKey, int toUserId) {
        return new ChatMessageSendService$5$$Lambda$1(message, qiniuKey, toUserId);
    }

    @Override
    public void run() {
        ChatMessageSendService$5._lambda$success$0(this.arg$1, this.arg$2, this.arg$3);
    }
}
