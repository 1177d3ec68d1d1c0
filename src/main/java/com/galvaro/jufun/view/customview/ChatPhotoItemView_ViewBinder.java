/*
 * Lets ButterKnife bind a ChatPhotoItemView by building a ChatPhotoItemView_ViewBinding from the
 * finder, target and source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatPhotoItemView_ViewBinder implements ViewBinder<ChatPhotoItemView> {
  @Override public Unbinder bind(Finder finder, ChatPhotoItemView target, Object source) {
    return new ChatPhotoItemView_ViewBinding<>(target, finder, source);
  }
}
