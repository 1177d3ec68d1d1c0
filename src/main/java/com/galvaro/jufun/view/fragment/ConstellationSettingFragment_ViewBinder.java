/*
 * Hands target, finder and source to a new binding that looks up the views and is returned as
 * their Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConstellationSettingFragment_ViewBinder implements ViewBinder<ConstellationSettingFragment> {
  @Override public Unbinder bind(Finder finder, ConstellationSettingFragment target, Object source) {
    return new ConstellationSettingFragment_ViewBinding<>(target, finder, source);
  }
}
