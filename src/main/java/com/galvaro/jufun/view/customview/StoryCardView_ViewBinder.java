/*
 * Creates the StoryCardView binding: constructing it assigns storyItemView, and the returned
 * Unbinder clears it again.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoryCardView_ViewBinder implements ViewBinder<StoryCardView> {
  @Override
  public Unbinder bind(Finder finder, StoryCardView target, Object source) {
    return new StoryCardView_ViewBinding<>(target, finder, source);
  }
}
