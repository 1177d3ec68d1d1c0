/*
 * Defers a call to ChatMessageSendService._lambda$resendAudioMessageOnIo$54. The Message is fixed
 * in a final field when lambdaFactory$ builds the instance, and each run forwards that same
 * message.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

final class ResendAudioMessageRunnable2 implements Runnable {
  private final Message message;

  private ResendAudioMessageRunnable2(Message message) {
    this.message = message;
  }

  @Override
  public void run() {
    ChatMessageSendService._lambda$resendAudioMessageOnIo$54(this.message);
  }

  private static Runnable get$Lambda(Message message) {
    return new ResendAudioMessageRunnable2(message);
  }

  public static Runnable lambdaFactory$(Message message) {
    return new ResendAudioMessageRunnable2(message);
  }
}
