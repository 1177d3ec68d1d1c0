/*
 * Turns ChatMessageSendService._lambda$resendAudioMessageOnIo$55 into a Runnable bound to one
 * Message. The factory captures the message, and every run passes it to the service method
 * unchanged.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

final class ResendAudioMessageRunnable3 implements Runnable {
  private final Message message;

  private ResendAudioMessageRunnable3(Message message) {
    this.message = message;
  }

  @Override
  public void run() {
    ChatMessageSendService._lambda$resendAudioMessageOnIo$55(this.message);
  }

  private static Runnable get$Lambda(Message message) {
    return new ResendAudioMessageRunnable3(message);
  }

  public static Runnable lambdaFactory$(Message message) {
    return new ResendAudioMessageRunnable3(message);
  }
}
