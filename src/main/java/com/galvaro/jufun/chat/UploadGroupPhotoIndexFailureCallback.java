/*
 * Implements DataFailureCallback that forwards the Message and failure details to
 * ChatMessageSendService._lambda$uploadGroupPhotoMessage$46. It captures the same single Message
 * as UploadGroupPhotoFailureCallback but targets a different service method.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.Message;

final class UploadGroupPhotoIndexFailureCallback implements DataFailureCallback {
  private final Message message;

  private UploadGroupPhotoIndexFailureCallback(Message message) {
    this.message = message;
  }

  @Override
  public void failure(DataClient.Code code, String s, Object o) {
    // The trailing Object is cast to String before the call, so a value of another type throws
    // ClassCastException here.
    ChatMessageSendService._lambda$uploadGroupPhotoMessage$46(this.message, code, s, (String) o);
  }

  private static DataFailureCallback get$Lambda(Message message) {
    return new UploadGroupPhotoIndexFailureCallback(message);
  }

  public static DataFailureCallback lambdaFactory$(Message message) {
    return new UploadGroupPhotoIndexFailureCallback(message);
  }
}
