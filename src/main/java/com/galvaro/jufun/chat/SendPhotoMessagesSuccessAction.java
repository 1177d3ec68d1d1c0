/*
 * An Rx Action1 that passes each list of messages it receives, along with the user captured at
 * creation, to ChatMessageSendService._lambda$sendPhotoMessagesOnIo$15.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.User;

import java.util.List;

import rx.functions.Action1;

final class SendPhotoMessagesSuccessAction implements Action1<List> {
    private final User user;

    /**
     * Each action is bound to one user for its whole life, because the field is final.
     */
    private SendPhotoMessagesSuccessAction(User user) {
        this.user = user;
    }

    @Override
    public void call(List messages) {
        ChatMessageSendService._lambda$sendPhotoMessagesOnIo$15(user, messages);
    }

    public static Action1 lambdaFactory$(User user) {
        return new SendPhotoMessagesSuccessAction(user);
    }
}
