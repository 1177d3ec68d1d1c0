/*
 * Creates the SettingSwitchItemView_ViewBinding that looks up a target's views; the returned
 * Unbinder later clears those fields.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingSwitchItemView_ViewBinder implements ViewBinder<SettingSwitchItemView> {
  @Override
  public Unbinder bind(Finder finder,SettingSwitchItemView target, Object source) {
    return new SettingSwitchItemView_ViewBinding<>(target, finder, source);
  }
}
