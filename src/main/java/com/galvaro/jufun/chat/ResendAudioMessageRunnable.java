/*
 * Wraps one Message in a Runnable so that ChatMessageSendService._lambda$resendAudioMessageOnIo$53
 * can be handed to any code that takes a Runnable. lambdaFactory$ builds an instance, and run
 * passes the captured message on unchanged.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

final class ResendAudioMessageRunnable implements Runnable {
  private final Message message;

  private ResendAudioMessageRunnable(Message message) {
    this.message = message;
  }

  @Override
  public void run() {
    ChatMessageSendService._lambda$resendAudioMessageOnIo$53(this.message);
  }

  private static Runnable get$Lambda(Message message) {
    return new ResendAudioMessageRunnable(message);
  }

  public static Runnable lambdaFactory$(Message message) {
    return new ResendAudioMessageRunnable(message);
  }
}
