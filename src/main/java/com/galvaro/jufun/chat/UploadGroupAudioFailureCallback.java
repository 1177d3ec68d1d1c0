/*
 * Implements DataFailureCallback for a group audio upload. It forwards the failure to
 * ChatMessageSendService._lambda$uploadGroupAudioMessage$60 together with the Message captured at
 * construction.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.Message;

final class UploadGroupAudioFailureCallback implements DataFailureCallback {
  private final Message message;

  private UploadGroupAudioFailureCallback(Message message) {
    this.message = message;
  }

  @Override
  public void failure(DataClient.Code code, String s, Object o) {
    // The code and string pass through untouched. Only the third argument is cast to String, so a
    // non-String value throws before the service sees the failure.
    ChatMessageSendService._lambda$uploadGroupAudioMessage$60(this.message, code, s, (String) o);
  }

  private static DataFailureCallback get$Lambda(Message message) {
    return new UploadGroupAudioFailureCallback(message);
  }

  public static DataFailureCallback lambdaFactory$(Message message) {
    return new UploadGroupAudioFailureCallback(message);
  }
}
