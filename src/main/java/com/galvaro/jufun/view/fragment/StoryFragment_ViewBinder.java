/*
 * Gives Butterknife a factory for StoryFragment. bind returns a StoryFragment_ViewBinding over
 * target and source as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoryFragment_ViewBinder implements ViewBinder<StoryFragment> {
  @Override
  public Unbinder bind(Finder finder, StoryFragment target, Object source) {
    return new StoryFragment_ViewBinding<>(target, finder, source);
  }
}
