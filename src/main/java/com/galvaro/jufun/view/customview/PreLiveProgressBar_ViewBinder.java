/*
 * Hands ButterKnife a PreLiveProgressBar_ViewBinding that fills the ring and digit image views of
 * a PreLiveProgressBar.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreLiveProgressBar_ViewBinder implements ViewBinder<PreLiveProgressBar> {
  @Override
  public Unbinder bind(Finder finder, PreLiveProgressBar target, Object source) {
    return new PreLiveProgressBar_ViewBinding<>(target, finder, source);
  }
}
