/*
 * Finds the bottom_bar LinearLayout in source and stores it as the target's bottomLayout. unbind
 * clears that field and the target reference.
 */
package com.galvaro.jufun.view.customview;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class BottomTipLayout_ViewBinding<T extends BottomTipLayout> implements Unbinder {
  protected T target;

  public BottomTipLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomLayout = null;

    this.target = null;
  }
}
