/*
 * Binds a KtvlyricsTopFragment's views by passing the finder, target and source to a new
 * KtvlyricsTopFragment_ViewBinding, returned as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KtvlyricsTopFragment_ViewBinder implements ViewBinder<KtvlyricsTopFragment> {
  @Override
  public Unbinder bind(Finder finder, KtvlyricsTopFragment target, Object source) {
    return new KtvlyricsTopFragment_ViewBinding<>(target, finder, source);
  }
}
