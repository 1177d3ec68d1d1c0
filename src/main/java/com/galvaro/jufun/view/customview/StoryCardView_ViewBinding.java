/*
 * Looks up story_item_view in the source, checks its type and stores it in the card's field;
 * unbind nulls that field and then the target.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class StoryCardView_ViewBinding<T extends StoryCardView> implements Unbinder {
  protected T target;

  public StoryCardView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.storyItemView = finder.findRequiredViewAsType(source, R.id.story_item_view, "field 'storyItemView'", StoryItemView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storyItemView = null;

    this.target = null;
  }
}
