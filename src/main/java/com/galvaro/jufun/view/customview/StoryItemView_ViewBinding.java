/*
 * When constructed, assigns the SimpleDraweeView with id card_view to careView;
 * findRequiredViewAsType throws if that view is missing or of another type. unbind clears the
 * field and throws on a second call.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class StoryItemView_ViewBinding<T extends StoryItemView> implements Unbinder {
  protected T target;

  public StoryItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.careView = finder.findRequiredViewAsType(source, R.id.card_view, "field 'careView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.careView = null;

    // Dropping the target is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
