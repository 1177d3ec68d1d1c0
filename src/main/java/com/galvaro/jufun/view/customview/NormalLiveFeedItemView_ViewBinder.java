/*
 * Hands ButterKnife a NormalLiveFeedItemView_ViewBinding, which fills the target's annotated view
 * fields from the given source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NormalLiveFeedItemView_ViewBinder implements ViewBinder<NormalLiveFeedItemView> {
  @Override
  public Unbinder bind(Finder finder, NormalLiveFeedItemView target, Object source) {
    return new NormalLiveFeedItemView_ViewBinding<>(target, finder, source);
  }
}
