/*
 * Lets ButterKnife bind the fragment. bind returns a new LivePreviewFragment_ViewBinding, which is
 * also the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LivePreviewFragment_ViewBinder implements ViewBinder<LivePreviewFragment> {
  @Override
  public Unbinder bind(Finder finder, LivePreviewFragment target, Object source) {
    return new LivePreviewFragment_ViewBinding<>(target, finder, source);
  }
}
