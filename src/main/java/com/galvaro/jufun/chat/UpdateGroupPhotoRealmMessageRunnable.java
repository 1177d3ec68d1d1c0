/*
 * Defers ChatMessageSendService._lambda$updateGroupPhotoRealmMessageOnIo$50 for one Message. The
 * message is held in a final field set by lambdaFactory$ and passed along each time run is
 * invoked.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

final class UpdateGroupPhotoRealmMessageRunnable implements Runnable {
  private final Message message;

  private UpdateGroupPhotoRealmMessageRunnable(Message message) {
    this.message = message;
  }

  @Override
  public void run() {
    ChatMessageSendService._lambda$updateGroupPhotoRealmMessageOnIo$50(this.message);
  }

  private static Runnable get$Lambda(Message message) {
    return new UpdateGroupPhotoRealmMessageRunnable(message);
  }

  public static Runnable lambdaFactory$(Message message) {
    return new UpdateGroupPhotoRealmMessageRunnable(message);
  }
}
