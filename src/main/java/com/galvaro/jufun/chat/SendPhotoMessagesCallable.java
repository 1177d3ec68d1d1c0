/*
 * Captures everything needed to send a batch of photo messages, so that nothing runs until call is
 * invoked; call then returns the result of ChatMessageSendService._lambda$sendPhotoMessagesOnIo$14
 * and lets any exception it throws reach the caller.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;

import java.util.List;
import java.util.concurrent.Callable;

final class SendPhotoMessagesCallable implements Callable {
    private final List photos;
    private final User sender;
    private final User recipient;
    /**
     * Fixed at creation, so the value forwarded is the one supplied to lambdaFactory$, even if
     * call runs much later.
     */
    private final long time;
    private final int index;
    private final RelationType relationType;

    private SendPhotoMessagesCallable(List photos,
                                      User sender,
                                      User recipient,
                                      long time,
                                      int index,
                                      RelationType relationType) {
        this.photos = photos;
        this.sender = sender;
        this.recipient = recipient;
        this.time = time;
        this.index = index;
        this.relationType = relationType;
    }

    @Override
    public Object call() throws Exception {
        return ChatMessageSendService._lambda$sendPhotoMessagesOnIo$14(photos, sender, recipient, time, index, relationType);
    }

    /**
     * sender and recipient are both User, so swapping them still compiles; the arguments must keep
     * the order of the constructor parameters.
     */
    public static Callable lambdaFactory$(List photos,
                                          User sender,
                                          User recipient,
                                          long time,
                                          int index,
                                          RelationType relationType) {
        return new SendPhotoMessagesCallable(photos, sender, recipient, time, index, relationType);
    }
}
