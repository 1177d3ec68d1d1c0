/*
 * Gives ButterKnife a bind entry point for MusclemenFragment by wrapping target, finder and source
 * in a new binding returned as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MusclemenFragment_ViewBinder implements ViewBinder<MusclemenFragment> {
  @Override
  public Unbinder bind(Finder finder, MusclemenFragment target, Object source
      ) {
    return new MusclemenFragment_ViewBinding<>(target, finder, source);
  }
}
