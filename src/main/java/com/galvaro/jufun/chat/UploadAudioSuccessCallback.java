/*
 * Implements DataSuccessCallback for an audio upload. It remembers the Message and index, and on
 * success passes both, plus the result, to ChatMessageSendService._lambda$uploadAudioMessage$61.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.Message;

final class UploadAudioSuccessCallback implements DataSuccessCallback {
  private final Message message;
  private final int index;

  private UploadAudioSuccessCallback(Message message, int index) {
    this.message = message;
    this.index = index;
  }

  @Override
  public void success(Object o) {
    // The result arrives as Object and is cast to String; any other type throws ClassCastException
    // here, while null is passed on.
    ChatMessageSendService._lambda$uploadAudioMessage$61(this.message, this.index, (String) o);
  }

  private static DataSuccessCallback get$Lambda(Message message, int index) {
    return new UploadAudioSuccessCallback(message, index);
  }

  public static DataSuccessCallback lambdaFactory$(Message message, int index) {
    return new UploadAudioSuccessCallback(message, index);
  }
}
