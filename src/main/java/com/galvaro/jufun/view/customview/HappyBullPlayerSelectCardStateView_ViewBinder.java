/*
 * Creates the binding object that fills the view's annotated fields; the returned Unbinder is what
 * later clears them.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HappyBullPlayerSelectCardStateView_ViewBinder implements ViewBinder<HappyBullPlayerSelectCardStateView> {
  @Override
  public Unbinder bind(Finder finder, HappyBullPlayerSelectCardStateView target, Object source) {
    return new HappyBullPlayerSelectCardStateView_ViewBinding<>(target, finder, source);
  }
}
