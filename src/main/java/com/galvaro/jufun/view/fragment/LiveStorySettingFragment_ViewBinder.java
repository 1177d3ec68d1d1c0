/*
 * Gives ButterKnife a binding object for the fragment; the returned Unbinder later clears the same
 * fields.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveStorySettingFragment_ViewBinder implements ViewBinder<LiveStorySettingFragment> {
  @Override 
  public Unbinder bind(Finder finder, LiveStorySettingFragment target, Object source) {
    return new LiveStorySettingFragment_ViewBinding<>(target, finder, source);
  }
}
