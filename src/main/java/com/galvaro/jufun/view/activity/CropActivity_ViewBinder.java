/*
 * Creates a CropActivity_ViewBinding, which fills the activity's three view fields immediately and
 * is returned as the Unbinder that clears them.
 */
package com.galvaro.jufun.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CropActivity_ViewBinder implements ViewBinder<CropActivity> {
  @Override
  public Unbinder bind(Finder finder, CropActivity target, Object source) {
    return new CropActivity_ViewBinding<>(target, finder, source);
  }
}
