/*
 * Finds the name and des TextViews by id in source and stores them in the target. unbind clears
 * those fields and drops the target.
 */
package com.galvaro.jufun.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class BetRightDesTextView_ViewBinding<T extends BetRightDesTextView> implements Unbinder {
  protected T target;

  public BetRightDesTextView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a TextView.
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.des = finder.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.des = null;

    this.target = null;
  }
}
