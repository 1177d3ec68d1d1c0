/*
 * Gives Butterknife a factory for SplashFragment. bind returns a SplashFragment_ViewBinding over
 * target and source as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashFragment_ViewBinder implements ViewBinder<SplashFragment> {
  @Override
  public Unbinder bind(Finder finder, SplashFragment target, Object source) {
    return new SplashFragment_ViewBinding<>(target, finder, source);
  }
}
