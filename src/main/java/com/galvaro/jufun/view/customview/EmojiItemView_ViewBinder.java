/*
 * Lets ButterKnife bind an EmojiItemView by building the matching view binding.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmojiItemView_ViewBinder implements ViewBinder<EmojiItemView> {
  @Override public Unbinder bind(Finder finder, EmojiItemView target, Object source) {
    return new EmojiItemView_ViewBinding<>(target, finder, source);
  }
}
