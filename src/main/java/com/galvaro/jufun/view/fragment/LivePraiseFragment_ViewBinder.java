/*
 * Hands the praise fragment and its view source to the binding class that fills and later clears
 * its view fields.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LivePraiseFragment_ViewBinder implements ViewBinder<LivePraiseFragment> {
  @Override
  public Unbinder bind(Finder finder, LivePraiseFragment target, Object source) {
    return new LivePraiseFragment_ViewBinding<>(target, finder, source);
  }
}
