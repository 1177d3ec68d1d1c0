/*
 * Creates the ButterKnife binding for a TexasSeatItemView by passing the finder and the view
 * source to TexasSeatItemView_ViewBinding.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TexasSeatItemView_ViewBinder implements ViewBinder<TexasSeatItemView> {
  @Override
  public Unbinder bind(Finder finder, TexasSeatItemView target, Object source) {
    return new TexasSeatItemView_ViewBinding<>(target, finder, source);
  }
}
