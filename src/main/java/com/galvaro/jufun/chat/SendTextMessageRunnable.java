/*
 * Captures a text message and its context (the sending and receiving users, chat type, a time
 * value, an index and a relation type) so that running it later passes all seven values, in the
 * same order, to ChatMessageSendService._lambda$sendTextMessageOnIo$1; run returns nothing.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.request.ChatType;

final class SendTextMessageRunnable implements Runnable {
    private final String text;
    private final User sender;
    private final ChatType chatType;
    private final User recipient;
    /**
     * Stored when the Runnable is built, so a delayed run still forwards the value given at
     * creation rather than the current time.
     */
    private final long time;
    private final int index;
    private final RelationType relationType;

    private SendTextMessageRunnable(String text,
                                    User sender,
                                    ChatType chatType,
                                    User recipient,
                                    long time,
                                    int index,
                                    RelationType relationType) {
        this.text = text;
        this.sender = sender;
        this.chatType = chatType;
        this.recipient = recipient;
        this.time = time;
        this.index = index;
        this.relationType = relationType;
    }

    @Override
    public void run() {
        ChatMessageSendService._lambda$sendTextMessageOnIo$1(text, sender, chatType, recipient, time, index, relationType);
    }

    /**
     * The constructor is private, so callers build instances only through this factory, which
     * returns a new Runnable on each call.
     */
    public static Runnable lambdaFactory$(String text,
                                          User sender,
                                          ChatType chatType,
                                          User recipient,
                                          long time,
                                          int index,
                                          RelationType relationType) {
        return new SendTextMessageRunnable(text, sender, chatType, recipient, time, index, relationType);
    }
}
