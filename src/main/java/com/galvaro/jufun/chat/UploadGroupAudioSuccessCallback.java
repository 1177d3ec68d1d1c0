/*
 * Implements DataSuccessCallback for a group audio upload. It keeps the Message and target Group,
 * and on success hands both, with the result, to
 * ChatMessageSendService._lambda$uploadGroupAudioMessage$59.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.Message;

final class UploadGroupAudioSuccessCallback implements DataSuccessCallback {
  private final Message message;
  private final Group group;

  private UploadGroupAudioSuccessCallback(Message message, Group group) {
    this.message = message;
    this.group = group;
  }

  @Override
  public void success(Object o) {
    // The Object result is cast to String, so a result of any other type throws ClassCastException
    // instead of reaching the service method.
    ChatMessageSendService._lambda$uploadGroupAudioMessage$59(this.message, this.group, (String) o);
  }

  private static DataSuccessCallback get$Lambda(Message message, Group group) {
    return new UploadGroupAudioSuccessCallback(message, group);
  }

  public static DataSuccessCallback lambdaFactory$(Message message, Group group) {
    return new UploadGroupAudioSuccessCallback(message, group);
  }
}
