/*
 * Implements an RxJava Action1 that takes a Throwable and passes it, together with the captured
 * Message, to ChatMessageSendService._lambda$null$28.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

import rx.functions.Action1;

final class GroupPhotoMessageErrorAction28 implements Action1 {
    private final Message message;

    private GroupPhotoMessageErrorAction28(Message message) {
        this.message = message;
    }

    private static Action1 get(Message message) {
        return new GroupPhotoMessageErrorAction28(message);
    }

    public static Action1 create(Message message) {
        return new GroupPhotoMessageErrorAction28(message);
    }

    @Override
    public void call(Object obj) {
        // An argument that is not a Throwable fails this cast with ClassCastException.
        ChatMessageSendService._lambda$null$28(this.message, (Throwable) obj);
    }
}
