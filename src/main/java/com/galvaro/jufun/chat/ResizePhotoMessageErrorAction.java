/*
 * Adapts the RxJava 1 Action1 interface to ChatMessageSendService._lambda$resizePhotoMessage$42.
 * The Message is fixed at construction, and each call forwards it together with the received
 * value.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

import rx.functions.Action1;

final class ResizePhotoMessageErrorAction implements Action1 {
  private final Message message;

  private ResizePhotoMessageErrorAction(Message message) {
    this.message = message;
  }

  @Override
  public void call(Object o) {
    // The raw Action1 hands over an Object, which is cast to Throwable; any other type fails with
    // ClassCastException before the service method runs, while null passes through the cast.
    ChatMessageSendService._lambda$resizePhotoMessage$42(this.message, (Throwable) o);
  }

  private static Action1 get$Lambda(Message message) {
    return new ResizePhotoMessageErrorAction(message);
  }

  public static Action1 lambdaFactory$(Message message) {
    return new ResizePhotoMessageErrorAction(message);
  }
}
