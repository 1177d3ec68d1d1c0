/*
 * Builds a LiveGameTexasView$TexasGameResultItemView_ViewBinding for the given result item view.
 * That binding does the view lookups and is returned as the Unbinder.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveGameTexasView$TexasGameResultItemView_ViewBinder
        implements ViewBinder<LiveGameTexasView.TexasGameResultItemView> {
    @Override
    public Unbinder bind(Finder finder, LiveGameTexasView.TexasGameResultItemView target,
                         Object source) {
        return new LiveGameTexasView$TexasGameResultItemView_ViewBinding<>(
                target, finder, source);
    }
}
