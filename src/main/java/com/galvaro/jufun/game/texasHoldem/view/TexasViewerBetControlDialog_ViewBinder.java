/*
 * Hands ButterKnife a binding object that fills the dialog's timer and button-row fields from the
 * given view source.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TexasViewerBetControlDialog_ViewBinder implements ViewBinder<TexasViewerBetControlDialog> {
    @Override
    public Unbinder bind(Finder finder, TexasViewerBetControlDialog target, Object source) {
        return new TexasViewerBetControlDialog_ViewBinding<>(target, finder, source);
    }
}
