/*
 * Implements DataSuccessCallback for a group photo upload. It carries the Message and target
 * Group, and on success forwards both, with the result, to
 * ChatMessageSendService._lambda$uploadGroupPhotoMessage$43.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.Message;

final class UploadGroupPhotoSuccessCallback implements DataSuccessCallback {
  private final Message message;
  private final Group group;

  private UploadGroupPhotoSuccessCallback(Message message, Group group) {
    this.message = message;
    this.group = group;
  }

  @Override
  public void success(Object o) {
    // The Object result is cast to String, so a non-String value throws ClassCastException before
    // the service is called, while null passes through.
    ChatMessageSendService._lambda$uploadGroupPhotoMessage$43(this.message, this.group, (String) o);
  }

  private static DataSuccessCallback get$Lambda(Message message, Group group) {
    return new UploadGroupPhotoSuccessCallback(message, group);
  }

  public static DataSuccessCallback lambdaFactory$(Message message, Group group) {
    return new UploadGroupPhotoSuccessCallback(message, group);
  }
}
