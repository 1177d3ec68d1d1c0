/*
 * An Rx Action1 that receives a list of messages and passes it, together with the group captured
 * at creation, to ChatMessageSendService._lambda$sendGroupPhotoMessagesOnIo$19.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Group;

import java.util.List;

import rx.functions.Action1;

/**
 * Takes a raw List, so the element type of the messages is not checked here.
 */
final class SendGroupPhotoMessagesSuccessAction implements Action1<List> {
    private final Group group;

    private SendGroupPhotoMessagesSuccessAction(Group group) {
        this.group = group;
    }

    @Override
    public void call(List messages) {
        ChatMessageSendService._lambda$sendGroupPhotoMessagesOnIo$19(group, messages);
    }

    public static Action1 lambdaFactory$(Group group) {
        return new SendGroupPhotoMessagesSuccessAction(group);
    }
}
