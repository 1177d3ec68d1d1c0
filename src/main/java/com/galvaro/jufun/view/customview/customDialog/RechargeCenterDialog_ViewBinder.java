/*
 * Lets ButterKnife bind a RechargeCenterDialog by returning a RechargeCenterDialog_ViewBinding
 * built from the target, finder and source.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeCenterDialog_ViewBinder implements ViewBinder<RechargeCenterDialog> {
  @Override
  public Unbinder bind(Finder finder, RechargeCenterDialog target, Object source) {
    return new RechargeCenterDialog_ViewBinding<>(target, finder, source);
  }
}
