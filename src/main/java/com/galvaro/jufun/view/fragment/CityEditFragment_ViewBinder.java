/*
 * Lets Butter Knife bind a CityEditFragment by creating a CityEditFragment_ViewBinding, which also
 * serves as the returned Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityEditFragment_ViewBinder implements ViewBinder<CityEditFragment> {
  @Override
  public Unbinder bind(Finder finder, CityEditFragment target, Object source) {
    return new CityEditFragment_ViewBinding<>(target, finder, source);
  }
}
