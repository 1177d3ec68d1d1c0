/*
 * Gives Butterknife a factory for SongHistoryFragment. bind returns a
 * SongHistoryFragment_ViewBinding over target and source, which serves as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SongHistoryFragment_ViewBinder implements ViewBinder<SongHistoryFragment> {
  @Override
  public Unbinder bind(Finder finder, SongHistoryFragment target, Object source) {
    return new SongHistoryFragment_ViewBinding<>(target, finder, source);
  }
}
