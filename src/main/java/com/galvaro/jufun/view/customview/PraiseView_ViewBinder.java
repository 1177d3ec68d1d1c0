/*
 * Hands ButterKnife a PraiseView_ViewBinding that fills the icon and nickname views of a
 * PraiseView.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PraiseView_ViewBinder implements ViewBinder<PraiseView> {
  @Override
  public Unbinder bind(Finder finder, PraiseView target, Object source) {
    return new PraiseView_ViewBinding<>(target, finder, source);
  }
}
