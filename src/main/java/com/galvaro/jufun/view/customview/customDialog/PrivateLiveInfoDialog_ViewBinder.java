/*
 * Creates a PrivateLiveInfoDialog_ViewBinding, whose constructor performs all the view lookups,
 * and returns it as the Unbinder that later releases them.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivateLiveInfoDialog_ViewBinder implements ViewBinder<PrivateLiveInfoDialog> {
  @Override
  public Unbinder bind(Finder finder, PrivateLiveInfoDialog target, Object source) {
    return new PrivateLiveInfoDialog_ViewBinding<>(target, finder, source);
  }
}
