/*
 * Turns ChatMessageSendService._lambda$updatePhotoRealmMessageOnIo$49 into a Runnable bound to one
 * Message. The factory stores the message, and run forwards it unchanged.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

final class UpdatePhotoRealmMessageRunnable implements Runnable {
  private final Message message;

  private UpdatePhotoRealmMessageRunnable(Message message) {
    this.message = message;
  }

  @Override
  public void run() {
    ChatMessageSendService._lambda$updatePhotoRealmMessageOnIo$49(this.message);
  }

  private static Runnable get$Lambda(Message message) {
    return new UpdatePhotoRealmMessageRunnable(message);
  }

  public static Runnable lambdaFactory$(Message message) {
    return new UpdatePhotoRealmMessageRunnable(message);
  }
}
