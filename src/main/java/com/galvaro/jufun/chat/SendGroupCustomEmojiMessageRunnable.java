/*
 * Captures an emoji, a chat type, the sending user, a target Group and a time, and replays them
 * into ChatMessageSendService._lambda$sendGroupCustomEmojiMessageIon$4 each time run is called.
 * The constructor is private, so construction goes only through the static factories. The fields
 * are final, so a runnable built once forwards the same five values on every run.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.EmojiEntity;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.request.ChatType;

final class SendGroupCustomEmojiMessageRunnable implements Runnable {
  private final EmojiEntity emoji;
  private final ChatType chatType;
  private final User user;
  private final Group group;
  private final long time;

  private SendGroupCustomEmojiMessageRunnable(EmojiEntity emoji,
                                              ChatType chatType,
                                              User user,
                                              Group group,
                                              long time) {
    this.emoji = emoji;
    this.chatType = chatType;
    this.user = user;
    this.group = group;
    this.time = time;
  }

  @Override
  public void run() {
    // The order here is emoji, chatType, user, group, time, which differs from the single-receiver
    // emoji runnable; it must stay matched to this service method's parameter list.
    ChatMessageSendService._lambda$sendGroupCustomEmojiMessageIon$4(this.emoji, this.chatType, this.user, this.group, this.time);
  }

  private static Runnable get$Lambda(EmojiEntity emoji,
                                     ChatType chatType,
                                     User user,
                                     Group group,
                                     long time) {
    return new SendGroupCustomEmojiMessageRunnable(emoji, chatType, user, group, time);
  }

  public static Runnable lambdaFactory$(EmojiEntity emoji,
                                        ChatType chatType,
                                        User user,
                                        Group group,
                                        long time) {
    return new SendGroupCustomEmojiMessageRunnable(emoji, chatType, user, group, time);
  }
}
