/*
 * Bundles photos, a sender, a time value and a group so that the work runs only when call is
 * invoked; the value returned by ChatMessageSendService._lambda$sendGroupPhotoMessagesOnIo$18 is
 * handed back, and any exception it throws goes to the caller.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.User;

import java.util.List;
import java.util.concurrent.Callable;

final class SendGroupPhotoMessagesCallable implements Callable {
    private final List photos;
    private final User sender;
    /**
     * Stored at creation, so the value passed on is the one given to lambdaFactory$, not the time
     * at which call runs.
     */
    private final long time;
    private final Group group;

    private SendGroupPhotoMessagesCallable(List photos,
                                           User sender,
                                           long time,
                                           Group group) {
        this.photos = photos;
        this.sender = sender;
        this.time = time;
        this.group = group;
    }

    @Override
    public Object call() throws Exception {
        return ChatMessageSendService._lambda$sendGroupPhotoMessagesOnIo$18(photos, sender, time, group);
    }

    /**
     * Arguments must follow the constructor order; each call builds a new instance.
     */
    public static Callable lambdaFactory$(List photos,
                                          User sender,
                                          long time,
                                          Group group) {
        return new SendGroupPhotoMessagesCallable(photos, sender, time, group);
    }
}
