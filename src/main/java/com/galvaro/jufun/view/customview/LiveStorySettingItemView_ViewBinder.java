package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the LiveStorySettingItemView_ViewBinding that fills the member row's fields from source
 * and returns it for a later unbind.
 */
public final class LiveStorySettingItemView_ViewBinder implements ViewBinder<LiveStorySettingItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveStorySettingItemView target, Object source) {
    return new LiveStorySettingItemView_ViewBinding<>(target, finder, source);
  }
}
