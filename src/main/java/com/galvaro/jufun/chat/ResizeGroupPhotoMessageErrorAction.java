/*
 * Adapts an Rx Action1 for errors: when it receives a Throwable, it passes that throwable, along
 * with the message captured at creation, to
 * ChatMessageSendService._lambda$resizeGroupPhotoMessage$30.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

import rx.functions.Action1;

final class ResizeGroupPhotoMessageErrorAction implements Action1<Throwable> {
    private final Message message;

    private ResizeGroupPhotoMessageErrorAction(Message message) {
        this.message = message;
    }

    @Override
    public void call(Throwable throwable) {
        ChatMessageSendService._lambda$resizeGroupPhotoMessage$30(message, throwable);
    }

    public static Action1 lambdaFactory$(Message message) {
        return new ResizeGroupPhotoMessageErrorAction(message);
    }
}
