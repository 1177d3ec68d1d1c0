/*
 * Implements Butter Knife's ViewBinder for LiveBetGamePluginFragment. bind builds a
 * LiveBetGamePluginFragment_ViewBinding, which does the view lookups, and returns it as the
 * Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveBetGamePluginFragment_ViewBinder implements ViewBinder<LiveBetGamePluginFragment> {
  @Override public Unbinder bind(final Finder finder, final LiveBetGamePluginFragment target,
      Object source) {
    return new LiveBetGamePluginFragment_ViewBinding<>(target, finder, source);
  }
}
