/*
 * Creates the binding that fills a FlappyBirdSeatItemView's annotated view fields, given the
 * finder and source that ButterKnife passes in.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlappyBirdSeatItemView_ViewBinder implements ViewBinder<FlappyBirdSeatItemView> {
  @Override
  public Unbinder bind(Finder finder, FlappyBirdSeatItemView target, Object source) {
    return new FlappyBirdSeatItemView_ViewBinding<>(target, finder, source);
  }
}
