/*
 * Implements an RxJava Action1 that passes the Throwable it receives, together with the captured
 * Message, to ChatMessageSendService._lambda$null$34.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

import rx.functions.Action1;

final class PhotoMessageErrorAction34 implements Action1 {
    private final Message message;

    private PhotoMessageErrorAction34(Message message) {
        this.message = message;
    }

    private static Action1 get(Message message) {
        return new PhotoMessageErrorAction34(message);
    }

    public static Action1 create(Message message) {
        return new PhotoMessageErrorAction34(message);
    }

    @Override
    public void call(Object obj) {
        // An argument that is not a Throwable throws ClassCastException here.
        ChatMessageSendService._lambda$null$34(this.message, (Throwable) obj);
    }
}
