/*
 * Carries a Message, an uploaded key and an int group id to a pool thread; run forwards them, in
 * that order, to ChatMessageSendService$2._lambda$success$0.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

final class ChatMessageSendService$2$$Lambda$1 implements Runnable {
    private final Message arg$1;
    private final String arg$2;
    private final int arg$3;

    private ChatMessageSendService$2$$Lambda$1(Message message, String qiniuKey, int gid) {
        this.arg$1 = message;
        this.arg$2 = qiniuKey;
        this.arg$3 = gid;
    }

    private static Runnable get$Lambda(Message message, String qiniuKey, int gid) {
        return new ChatMessageSendService$2$$Lambda$1(message, qiniuKey, gid);
    }

    /**
     * Returns a new instance on each call, so each upload success gets its own task holding its
     * own key.
     */
    public static Runnable lambdaFactory$(Message message, String qiniuKey, int gid) {
        return new ChatMessageSendService$2$$Lambda$1(message, qiniuKey, gid);
    }

    @Override
    public void run() {
        ChatMessageSendService$2._lambda$success$0(this.arg$1, this.arg$2, this.arg$3);
    }
}
