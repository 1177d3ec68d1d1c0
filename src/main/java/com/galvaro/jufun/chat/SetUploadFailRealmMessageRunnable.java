/*
 * Wraps a Message so that ChatMessageSendService._lambda$setUploadFailRealmMessageOnIo$51 can be
 * passed around as a Runnable. The captured message is forwarded on every run.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

final class SetUploadFailRealmMessageRunnable implements Runnable {
  private final Message message;

  private SetUploadFailRealmMessageRunnable(Message message) {
    this.message = message;
  }

  @Override
  public void run() {
    ChatMessageSendService._lambda$setUploadFailRealmMessageOnIo$51(this.message);
  }

  private static Runnable get$Lambda(Message message) {
    return new SetUploadFailRealmMessageRunnable(message);
  }

  public static Runnable lambdaFactory$(Message message) {
    return new SetUploadFailRealmMessageRunnable(message);
  }
}
