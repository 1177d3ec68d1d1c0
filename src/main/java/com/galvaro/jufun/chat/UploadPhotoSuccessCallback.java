/*
 * Implements DataSuccessCallback for a photo upload. It remembers the Message and index, and on
 * success passes both, with the result, to ChatMessageSendService._lambda$uploadPhotoMessage$47.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.Message;

final class UploadPhotoSuccessCallback implements DataSuccessCallback {
  private final Message message;
  private final int index;

  private UploadPhotoSuccessCallback(Message message, int index) {
    this.message = message;
    this.index = index;
  }

  @Override
  public void success(Object o) {
    // The result is cast from Object to String, so a different result type throws
    // ClassCastException here, while null passes through.
    ChatMessageSendService._lambda$uploadPhotoMessage$47(this.message, this.index, (String) o);
  }

  private static DataSuccessCallback get$Lambda(Message message, int index) {
    return new UploadPhotoSuccessCallback(message, index);
  }

  public static DataSuccessCallback lambdaFactory$(Message message, int index) {
    return new UploadPhotoSuccessCallback(message, index);
  }
}
