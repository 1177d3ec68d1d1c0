/*
 * Binds one Message to ChatMessageSendService._lambda$resendAudioMessageOnIo$56 as a Runnable. The
 * message is stored at construction through lambdaFactory$ and forwarded each time run is called.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

final class ResendAudioMessageRunnable4 implements Runnable {
  private final Message message;

  private ResendAudioMessageRunnable4(Message message) {
    this.message = message;
  }

  @Override
  public void run() {
    ChatMessageSendService._lambda$resendAudioMessageOnIo$56(this.message);
  }

  private static Runnable get$Lambda(Message message) {
    return new ResendAudioMessageRunnable4(message);
  }

  public static Runnable lambdaFactory$(Message message) {
    return new ResendAudioMessageRunnable4(message);
  }
}
