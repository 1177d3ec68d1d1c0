/*
 * Holds a Message, an uploaded key and a Group; run passes them to
 * ChatMessageSendService$4._lambda$success$0 on whatever thread executes it.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.Message;

final class ChatMessageSendService$4$$Lambda$1 implements Runnable {
    private final Message arg$1;
    private final String arg$2;
    private final Group arg$3;

    private ChatMessageSendService$4$$Lambda$1(Message message, String qiniuKey, Group group) {
        this.arg$1 = message;
        this.arg$2 = qiniuKey;
        this.arg$3 = group;
    }

    private static Runnable get$Lambda(Message message, String qiniuKey, Group group) {
        return new ChatMessageSendService$4$$Lambda$1(message, qiniuKey, group);
    }

    public static Runnable lambdaFactory$(Message message, String qiniuKey, Group group) {
        return new ChatMessageSendService$4$$Lambda$1(message, qiniuKey, group);
    }

    @Override
    public void run() {
        // Same shape as the ChatMessageSendService$1 task, but it reaches a different success
        // handler, one that does not touch local photo records.
        ChatMessageSendService$4._lambda$success$0(this.arg$1, this.arg$2, this.arg$3);
    }
}
