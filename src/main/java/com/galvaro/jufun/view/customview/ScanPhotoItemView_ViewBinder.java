/*
 * Creates a ScanPhotoItemView_ViewBinding for the target, which is what fills that view's
 * annotated fields.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanPhotoItemView_ViewBinder implements ViewBinder<ScanPhotoItemView> {
  @Override
  public Unbinder bind(Finder finder, final ScanPhotoItemView target, Object source) {
    return new ScanPhotoItemView_ViewBinding<>(target, finder, source);
  }
}
