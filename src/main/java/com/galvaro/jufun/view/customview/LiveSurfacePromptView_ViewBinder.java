package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns a new LiveSurfacePromptView_ViewBinding that fills the overlay's four fields from source
 * and can later clear them.
 */
public final class LiveSurfacePromptView_ViewBinder implements ViewBinder<LiveSurfacePromptView> {
  @Override
  public Unbinder bind(Finder finder, LiveSurfacePromptView target, Object source) {
    return new LiveSurfacePromptView_ViewBinding<>(target, finder, source);
  }
}
