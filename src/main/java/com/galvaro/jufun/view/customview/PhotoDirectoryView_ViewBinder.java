/*
 * ButterKnife entry point for PhotoDirectoryView: bind creates a PhotoDirectoryView_ViewBinding,
 * which fills the fields and is returned as the Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoDirectoryView_ViewBinder implements ViewBinder<PhotoDirectoryView> {
  @Override
  public Unbinder bind(Finder finder, PhotoDirectoryView target, Object source) {
    return new PhotoDirectoryView_ViewBinding<>(target, finder, source);
  }
}
