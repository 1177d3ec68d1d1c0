/*
 * ButterKnife entry point that creates the StoryItemView_ViewBinding, which fills in the view's
 * careView field.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoryItemView_ViewBinder implements ViewBinder<StoryItemView> {
  @Override
  public Unbinder bind(Finder finder, StoryItemView target, Object source) {
    return new StoryItemView_ViewBinding<>(target, finder, source);
  }
}
