/*
 * Carries a Message, the key delivered to an upload's success callback, and a Group to a pool
 * thread, where run passes them to ChatMessageSendService$1._lambda$success$0.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.Message;

final class ChatMessageSendService$1$$Lambda$1 implements Runnable {
    private final Message arg$1;
    private final String arg$2;
    private final Group arg$3;

    private ChatMessageSendService$1$$Lambda$1(Message message, String qiniuKey, Group group) {
        this.arg$1 = message;
        this.arg$2 = qiniuKey;
        this.arg$3 = group;
    }

    private static Runnable get$Lambda(Message message, String qiniuKey, Group group) {
        return new ChatMessageSendService$1$$Lambda$1(message, qiniuKey, group);
    }

    public static Runnable lambdaFactory$(Message message, String qiniuKey, Group group) {
        return new ChatMessageSendService$1$$Lambda$1(message, qiniuKey, group);
    }

    @Override
    public void run() {
        // The order is message, key, group, which matches _lambda$success$0; the success method
        // creates this task with the key it received.
        ChatMessageSendService$1._lambda$success$0(this.arg$1, this.arg$2, this.arg$3);
    }
}
