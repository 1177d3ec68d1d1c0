/*
 * Implements DataSuccessCallback that keeps a Message and an index, and on success passes both,
 * plus the String result, to ChatMessageSendService._lambda$uploadGroupPhotoMessage$45.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.Message;

final class UploadGroupPhotoIndexSuccessCallback implements DataSuccessCallback {
  private final Message message;
  private final int index;

  private UploadGroupPhotoIndexSuccessCallback(Message message, int index) {
    this.message = message;
    this.index = index;
  }

  @Override
  public void success(Object o) {
    // The index is fixed at construction, so each callback reports the one index it was built
    // with; the cast to String throws for any other result type.
    ChatMessageSendService._lambda$uploadGroupPhotoMessage$45(this.message, this.index, (String) o);
  }

  private static DataSuccessCallback get$Lambda(Message message, int index) {
    return new UploadGroupPhotoIndexSuccessCallback(message, index);
  }

  public static DataSuccessCallback lambdaFactory$(Message message, int index) {
    return new UploadGroupPhotoIndexSuccessCallback(message, index);
  }
}
