/*
 * An Rx Action1 for errors that forwards each Throwable it receives, paired with the message
 * stored at creation, to ChatMessageSendService._lambda$resizeGroupPhotoMessage$36.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

import rx.functions.Action1;

final class ResizeGroupPhotoMessageFailureAction implements Action1<Throwable> {
    private final Message message;

    private ResizeGroupPhotoMessageFailureAction(Message message) {
        this.message = message;
    }

    @Override
    public void call(Throwable throwable) {
        ChatMessageSendService._lambda$resizeGroupPhotoMessage$36(message, throwable);
    }

    public static Action1 lambdaFactory$(Message message) {
        return new ResizeGroupPhotoMessageFailureAction(message);
    }
}
