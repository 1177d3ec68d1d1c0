/*
 * Connects the seat dice view to its binding; bind returns a new
 * TexasSeatItemDiceImageView_ViewBinding that fills the view fields.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TexasSeatItemDiceImageView_ViewBinder implements
    ViewBinder<TexasSeatItemDiceImageView> {
  @Override public Unbinder bind(Finder finder, TexasSeatItemDiceImageView target, Object source
  ) {
    return new TexasSeatItemDiceImageView_ViewBinding<>(target, finder, source);
  }
}
