/*
 * Binds one Group to an annimon-stream Consumer, so that each Message it accepts is handed to
 * ChatMessageSendService._lambda$null$23 with that same Group.
 */
package com.galvaro.jufun.chat;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.Message;

final class GroupMessageConsumer23 implements Consumer {
    private final Group group;

    private GroupMessageConsumer23(Group group) {
        this.group = group;
    }

    private static Consumer get(Group group) {
        return new GroupMessageConsumer23(group);
    }

    public static Consumer create(Group group) {
        return new GroupMessageConsumer23(group);
    }

    @Override
    public void accept(Object obj) {
        // Each element must be a Message or null, otherwise the cast throws ClassCastException.
        ChatMessageSendService._lambda$null$23(this.group, (Message) obj);
    }
}
