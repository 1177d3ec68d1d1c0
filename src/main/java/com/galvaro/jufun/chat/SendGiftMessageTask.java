/*
 * Packages a GiftNow, two User values, a ChatType, a long, an int index and a RelationType into a
 * Runnable that calls ChatMessageSendService._lambda$sendGiftMessageOnIo$65 when run. Construction
 * does no work, and all effects happen inside run on whatever thread executes the task. A new
 * instance is built on each create, so each task keeps its own arguments.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.request.ChatType;

final class SendGiftMessageTask implements Runnable {
    private final GiftNow gift;
    private final User user;
    private final ChatType chatType;
    private final User otherUser;
    private final long value;
    private final int index;
    private final RelationType relationType;

    private SendGiftMessageTask(GiftNow gift, User user, ChatType chatType, User otherUser, long value, int index, RelationType relationType) {
        this.gift = gift;
        this.user = user;
        this.chatType = chatType;
        this.otherUser = otherUser;
        this.value = value;
        this.index = index;
        this.relationType = relationType;
    }

    private static Runnable get(GiftNow gift, User user, ChatType chatType, User otherUser, long value, int index, RelationType relationType) {
        return new SendGiftMessageTask(gift, user, chatType, otherUser, value, index, relationType);
    }

    public static Runnable create(GiftNow gift, User user, ChatType chatType, User otherUser, long value, int index, RelationType relationType) {
        return new SendGiftMessageTask(gift, user, chatType, otherUser, value, index, relationType);
    }

    @Override
    public void run() {
        // The arguments go to the target in constructor order, with chatType between user and
        // otherUser. Because both User values share one type, as do value and index through
        // widening, a swapped order would still compile.
        ChatMessageSendService._lambda$sendGiftMessageOnIo$65(this.gift, this.user, this.chatType, this.otherUser, this.value, this.index, this.relationType);
    }
}
