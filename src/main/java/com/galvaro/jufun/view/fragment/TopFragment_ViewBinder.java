/*
 * Links ButterKnife to TopFragment by returning a new TopFragment_ViewBinding, which performs
 * every view lookup in its constructor.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopFragment_ViewBinder implements ViewBinder<TopFragment> {
  @Override
  public Unbinder bind(Finder finder, TopFragment target, Object source) {
    return new TopFragment_ViewBinding<>(target, finder, source);
  }
}
