/*
 * Defers one group audio send. The user, time, file path, duration and target Group are captured
 * in final fields and handed to ChatMessageSendService._lambda$sendGroupAudioMessageOnIo$58 when
 * run. Unlike SendAudioMessageRunnable, it carries a Group instead of a receiver and has no index
 * or relation type.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.User;

final class SendGroupAudioMessageRunnable implements Runnable {
  private final User user;
  private final long time;
  private final String path;
  private final int duration;
  private final Group group;

  private SendGroupAudioMessageRunnable(User user,
                                        long time,
                                        String path,
                                        int duration,
                                        Group group) {
    this.user = user;
    this.time = time;
    this.path = path;
    this.duration = duration;
    this.group = group;
  }

  @Override
  public void run() {
    // Fields are forwarded in constructor order. Time is a long and duration an int, so the
    // compiler keeps those two apart, but the String path must stay third.
    ChatMessageSendService._lambda$sendGroupAudioMessageOnIo$58(this.user,
        this.time,
        this.path,
        this.duration,
        this.group);
  }

  private static Runnable get$Lambda(User user,
                                     long time,
                                     String path,
                                     int duration,
                                     Group group) {
    return new SendGroupAudioMessageRunnable(user, time, path, duration, group);
  }

  public static Runnable lambdaFactory$(User user,
                                        long time,
                                        String path,
                                        int duration,
                                        Group group) {
    return new SendGroupAudioMessageRunnable(user, time, path, duration, group);
  }
}
