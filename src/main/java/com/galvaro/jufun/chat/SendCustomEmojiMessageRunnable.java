/*
 * Holds the inputs for sending one custom emoji to a single receiver and passes them in one call
 * to ChatMessageSendService._lambda$sendCustomEmojiMessageIon$3 when run. As a Runnable, the send
 * can be handed to any code that accepts runnables. All seven values are fixed in final fields
 * when lambdaFactory$ builds the instance, so a later run sees exactly what the caller supplied.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.EmojiEntity;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.request.ChatType;

final class SendCustomEmojiMessageRunnable implements Runnable {
  private final EmojiEntity emoji;
  private final User sender;
  private final ChatType chatType;
  private final User receiver;
  private final long time;
  private final int index;
  private final RelationType relationType;

  private SendCustomEmojiMessageRunnable(EmojiEntity emoji,
                                         User sender,
                                         ChatType chatType,
                                         User receiver,
                                         long time,
                                         int index,
                                         RelationType relationType) {
    this.emoji = emoji;
    this.sender = sender;
    this.chatType = chatType;
    this.receiver = receiver;
    this.time = time;
    this.index = index;
    this.relationType = relationType;
  }

  @Override
  public void run() {
    // The order must match the service method: emoji, sender, chatType, receiver, time, index,
    // relationType. Sender and receiver are both User, so mixing them up would compile silently
    // but send to the wrong party.
    ChatMessageSendService._lambda$sendCustomEmojiMessageIon$3(this.emoji,
        this.sender,
        this.chatType,
        this.receiver,
        this.time,
        this.index,
        this.relationType);
  }

  private static Runnable get$Lambda(EmojiEntity emoji,
                                     User sender,
                                     ChatType chatType,
                                     User receiver,
                                     long time,
                                     int index,
                                     RelationType relationType) {
    return new SendCustomEmojiMessageRunnable(emoji, sender, chatType, receiver, time, index, relationType);
  }

  /**
   * Each call builds a new instance, and runnables share no state with each other.
   */
  public static Runnable lambdaFactory$(EmojiEntity emoji,
                                        User sender,
                                        ChatType chatType,
                                        User receiver,
                                        long time,
                                        int index,
                                        RelationType relationType) {
    return new SendCustomEmojiMessageRunnable(emoji, sender, chatType, receiver, time, index, relationType);
  }
}
