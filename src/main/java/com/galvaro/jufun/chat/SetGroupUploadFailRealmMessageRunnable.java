/*
 * Binds one Message to ChatMessageSendService._lambda$setGroupUploadFailRealmMessageOnIo$52 as a
 * Runnable. lambdaFactory$ captures the message, and each run forwards it to that method
 * unchanged.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

final class SetGroupUploadFailRealmMessageRunnable implements Runnable {
  private final Message message;

  private SetGroupUploadFailRealmMessageRunnable(Message message) {
    this.message = message;
  }

  @Override
  public void run() {
    ChatMessageSendService._lambda$setGroupUploadFailRealmMessageOnIo$52(this.message);
  }

  private static Runnable get$Lambda(Message message) {
    return new SetGroupUploadFailRealmMessageRunnable(message);
  }

  public static Runnable lambdaFactory$(Message message) {
    return new SetGroupUploadFailRealmMessageRunnable(message);
  }
}
