/*
 * Implements DataFailureCallback for a photo upload. It stores one Message and forwards it, with
 * the failure code and details, to ChatMessageSendService._lambda$uploadPhotoMessage$48.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.Message;

final class UploadPhotoFailureCallback implements DataFailureCallback {
  private final Message message;

  private UploadPhotoFailureCallback(Message message) {
    this.message = message;
  }

  @Override
  public void failure(DataClient.Code code, String s, Object o) {
    // The third argument is cast to String, and any other type throws ClassCastException at this
    // point.
    ChatMessageSendService._lambda$uploadPhotoMessage$48(this.message, code, s, (String) o);
  }

  private static DataFailureCallback get$Lambda(Message message) {
    return new UploadPhotoFailureCallback(message);
  }

  public static DataFailureCallback lambdaFactory$(Message message) {
    return new UploadPhotoFailureCallback(message);
  }
}
