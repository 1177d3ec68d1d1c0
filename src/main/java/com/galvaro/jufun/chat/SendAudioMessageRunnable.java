/*
 * Captures everything one outgoing audio message needs (sender, receiver, time, file path,
 * duration, index and relation type) and replays it into
 * ChatMessageSendService._lambda$sendAudioMessageOnIo$57 when run. The constructor is private, so
 * instances come only from the static factories. The values sit in final fields, so every run of
 * the same instance passes the same arguments to the service.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;

final class SendAudioMessageRunnable implements Runnable {
  private final User sender;
  private final User receiver;
  private final long time;
  private final String path;
  private final int duration;
  private final int index;
  private final RelationType relationType;

  private SendAudioMessageRunnable(User sender,
                                   User receiver,
                                   long time,
                                   String path,
                                   int duration,
                                   int index,
                                   RelationType relationType) {
    this.sender = sender;
    this.receiver = receiver;
    this.time = time;
    this.path = path;
    this.duration = duration;
    this.index = index;
    this.relationType = relationType;
  }

  @Override
  public void run() {
    // Arguments go in constructor order. Sender and receiver are both User, and duration and index
    // are both int, so swapping either pair would still compile but would reverse their roles in
    // the service call.
    ChatMessageSendService._lambda$sendAudioMessageOnIo$57(this.sender,
        this.receiver,
        this.time,
        this.path,
        this.duration,
        this.index,
        this.relationType);
  }

  private static Runnable get$Lambda(User sender,
                                     User receiver,
                                     long time,
                                     String path,
                                     int duration,
                                     int index,
                                     RelationType relationType) {
    return new SendAudioMessageRunnable(sender, receiver, time, path, duration, index, relationType);
  }

  public static Runnable lambdaFactory$(User sender,
                                        User receiver,
                                        long time,
                                        String path,
                                        int duration,
                                        int index,
                                        RelationType relationType) {
    return new SendAudioMessageRunnable(sender, receiver, time, path, duration, index, relationType);
  }
}
