/*
 * Binds ChatSelectPhotoItemView's annotated views by creating a
 * ChatSelectPhotoItemView_ViewBinding for the target with the given finder and source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatSelectPhotoItemView_ViewBinder implements ViewBinder<ChatSelectPhotoItemView> {
  @Override
  public Unbinder bind(Finder finder, ChatSelectPhotoItemView target, Object source) {
    return new ChatSelectPhotoItemView_ViewBinding<>(target, finder, source);
  }
}
