/*
 * Creates a ConstellationAnchorActivity_ViewBinding, which fills the activity's view fields at
 * once and is returned as the Unbinder that clears them.
 */
package com.galvaro.jufun.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConstellationAnchorActivity_ViewBinder implements ViewBinder<ConstellationAnchorActivity> {
  @Override
  public Unbinder bind(Finder finder, ConstellationAnchorActivity target, Object source) {
    return new ConstellationAnchorActivity_ViewBinding<>(target, finder, source);
  }
}
