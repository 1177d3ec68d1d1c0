/*
 * Lets ButterKnife bind an EmojiIconItemView by building the matching view binding.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmojiIconItemView_ViewBinder implements ViewBinder<EmojiIconItemView> {
  @Override public Unbinder bind(Finder finder, EmojiIconItemView target, Object source) {
    return new EmojiIconItemView_ViewBinding<>(target, finder, source);
  }
}
