/*
 * An error handler with no state, so one shared instance serves every caller; each Throwable is
 * passed alone to ChatMessageSendService._lambda$sendGroupPhotoMessagesOnIo$20.
 */
package com.galvaro.jufun.chat;

import rx.functions.Action1;

final class SendGroupPhotoMessagesErrorAction implements Action1<Throwable> {
    private static final SendGroupPhotoMessagesErrorAction instance = new SendGroupPhotoMessagesErrorAction();

    private SendGroupPhotoMessagesErrorAction() {
    }

    @Override
    public void call(Throwable throwable) {
        ChatMessageSendService._lambda$sendGroupPhotoMessagesOnIo$20(throwable);
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }
}
