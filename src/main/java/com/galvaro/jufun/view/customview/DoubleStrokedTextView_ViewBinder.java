/*
 * Lets ButterKnife bind a DoubleStrokedTextView by creating a DoubleStrokedTextView_ViewBinding,
 * which does the lookups.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoubleStrokedTextView_ViewBinder implements ViewBinder<DoubleStrokedTextView> {
  @Override public Unbinder bind(Finder finder, DoubleStrokedTextView target, Object source) {
    return new DoubleStrokedTextView_ViewBinding<>(target, finder, source);
  }
}
