/*
 * Implements DataFailureCallback for a group photo upload. It holds the Message and forwards it
 * with the failure details to ChatMessageSendService._lambda$uploadGroupPhotoMessage$44.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.Message;

final class UploadGroupPhotoFailureCallback implements DataFailureCallback {
  private final Message message;

  private UploadGroupPhotoFailureCallback(Message message) {
    this.message = message;
  }

  @Override
  public void failure(DataClient.Code code, String s, Object o) {
    // Only the last argument is cast to String; a value of another type throws ClassCastException
    // here, and null passes through.
    ChatMessageSendService._lambda$uploadGroupPhotoMessage$44(this.message, code, s, (String) o);
  }

  private static DataFailureCallback get$Lambda(Message message) {
    return new UploadGroupPhotoFailureCallback(message);
  }

  public static DataFailureCallback lambdaFactory$(Message message) {
    return new UploadGroupPhotoFailureCallback(message);
  }
}
