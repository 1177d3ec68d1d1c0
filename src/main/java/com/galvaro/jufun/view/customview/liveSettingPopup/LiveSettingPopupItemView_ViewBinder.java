/*
 * Factory that creates the binding object for a LiveSettingPopupItemView, passing the finder and
 * source through so that the returned Unbinder holds the looked-up views.
 */
package com.galvaro.jufun.view.customview.liveSettingPopup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveSettingPopupItemView_ViewBinder implements ViewBinder<LiveSettingPopupItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveSettingPopupItemView target, Object source) {
    return new LiveSettingPopupItemView_ViewBinding<>(target, finder, source);
  }
}
