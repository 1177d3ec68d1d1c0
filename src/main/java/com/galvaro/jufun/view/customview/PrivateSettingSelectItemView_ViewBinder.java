/*
 * Factory that ButterKnife calls to bind a PrivateSettingSelectItemView: it builds the binding,
 * which assigns the views, and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivateSettingSelectItemView_ViewBinder
    implements ViewBinder<PrivateSettingSelectItemView> {
  @Override
  public Unbinder bind(final Finder finder, final PrivateSettingSelectItemView target, Object source) {
    return new PrivateSettingSelectItemView_ViewBinding<>(target, finder, source);
  }
}
