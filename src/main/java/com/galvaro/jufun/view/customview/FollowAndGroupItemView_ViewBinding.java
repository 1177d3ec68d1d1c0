package com.galvaro.jufun.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

/**
 * Butter Knife binding that, when created, sets the target's titleView to the TextView with id
 * title in the source, and clears it on unbind. A second unbind throws IllegalStateException,
 * because the first one sets target to null.
 */
public class FollowAndGroupItemView_ViewBinding<T extends FollowAndGroupItemView> implements Unbinder {
  protected T target;

  public FollowAndGroupItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleView = finder.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;

    this.target = null;
  }
}
