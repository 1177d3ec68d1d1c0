/*
 * Stateless error handler: one shared instance is returned to every caller, and each Throwable
 * goes to ChatMessageSendService._lambda$sendPhotoMessagesOnIo$16.
 */
package com.galvaro.jufun.chat;

import rx.functions.Action1;

final class SendPhotoMessagesErrorAction implements Action1<Throwable> {
    private static final SendPhotoMessagesErrorAction instance = new SendPhotoMessagesErrorAction();

    private SendPhotoMessagesErrorAction() {
    }

    @Override
    public void call(Throwable throwable) {
        ChatMessageSendService._lambda$sendPhotoMessagesOnIo$16(throwable);
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }
}
