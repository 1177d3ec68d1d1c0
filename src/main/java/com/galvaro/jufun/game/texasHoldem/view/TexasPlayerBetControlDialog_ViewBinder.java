/*
 * Connects the dialog to its view binding; bind returns a new
 * TexasPlayerBetControlDialog_ViewBinding, which fills the fields and acts as the Unbinder.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TexasPlayerBetControlDialog_ViewBinder implements
    ViewBinder<TexasPlayerBetControlDialog> {
    @Override public Unbinder bind(Finder finder, TexasPlayerBetControlDialog target, Object source
    ) {
        return new TexasPlayerBetControlDialog_ViewBinding<>(target, finder, source);
    }
}
