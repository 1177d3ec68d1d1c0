/*
 * Packages a text, chat type, user, Group and time into a Runnable. Its run passes them to
 * ChatMessageSendService._lambda$sendGroupTextMessageOnIo$2, so the send can be scheduled apart
 * from where it is built.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.request.ChatType;

final class SendGroupTextMessageRunnable implements Runnable {
  private final String text;
  private final ChatType chatType;
  private final User user;
  private final Group group;
  private final long time;

  private SendGroupTextMessageRunnable(String text, ChatType chatType, User user, Group group, long time) {
    this.text = text;
    this.chatType = chatType;
    this.user = user;
    this.group = group;
    this.time = time;
  }

  @Override
  public void run() {
    // The fields are final and set once, so running the same instance twice sends the same five
    // values twice.
    ChatMessageSendService._lambda$sendGroupTextMessageOnIo$2(this.text, this.chatType, this.user, this.group, this.time);
  }

  private static Runnable get$Lambda(String text, ChatType chatType, User user, Group group, long time) {
    return new SendGroupTextMessageRunnable(text, chatType, user, group, time);
  }

  public static Runnable lambdaFactory$(String text, ChatType chatType, User user, Group group, long time) {
    return new SendGroupTextMessageRunnable(text, chatType, user, group, time);
  }

}
