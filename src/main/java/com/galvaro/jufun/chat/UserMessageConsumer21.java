/*
 * Binds one User to an annimon-stream Consumer, so that each accepted Message is passed with that
 * User to ChatMessageSendService._lambda$null$21.
 */
package com.galvaro.jufun.chat;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.User;

final class UserMessageConsumer21 implements Consumer {
    private final User user;

    private UserMessageConsumer21(User user) {
        this.user = user;
    }

    private static Consumer get(User user) {
        return new UserMessageConsumer21(user);
    }

    public static Consumer create(User user) {
        return new UserMessageConsumer21(user);
    }

    @Override
    public void accept(Object obj) {
        // Elements must be Message instances or null, because any other type fails the cast with
        // ClassCastException.
        ChatMessageSendService._lambda$null$21(this.user, (Message) obj);
    }
}
