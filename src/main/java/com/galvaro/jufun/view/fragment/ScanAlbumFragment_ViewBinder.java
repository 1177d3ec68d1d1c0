/*
 * Binds a ScanAlbumFragment's views from source by building a ScanAlbumFragment_ViewBinding, which
 * is returned as the Unbinder for later release.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanAlbumFragment_ViewBinder implements ViewBinder<ScanAlbumFragment> {
  @Override
  public Unbinder bind(Finder finder, ScanAlbumFragment target, Object source) {
    return new ScanAlbumFragment_ViewBinding<>(target, finder, source);
  }
}
