/*
 * Returns a new KtvLyricsFragment_ViewBinding for source, which finds the fragment's views and
 * also serves as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KtvLyricsFragment_ViewBinder implements ViewBinder<KtvLyricsFragment> {
  @Override
  public Unbinder bind(Finder finder, KtvLyricsFragment target, Object source) {
    return new KtvLyricsFragment_ViewBinding<>(target, finder, source);
  }
}
