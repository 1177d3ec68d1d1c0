/*
 * Binder that answers each bind request for a GameCardItemView with a new
 * GameCardItemView_ViewBinding, which assigns the views in its constructor.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameCardItemView_ViewBinder implements ViewBinder<com.galvaro.jufun.view.customview.GameCardItemView> {
  @Override
  public Unbinder bind(Finder finder, com.galvaro.jufun.view.customview.GameCardItemView target, Object source) {
    return new GameCardItemView_ViewBinding<>(target, finder, source);
  }
}
