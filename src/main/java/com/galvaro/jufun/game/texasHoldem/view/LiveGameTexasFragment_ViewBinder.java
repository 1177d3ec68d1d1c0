/*
 * Entry point that builds a LiveGameTexasFragment_ViewBinding for the target. That binding does
 * the view lookups and is returned as the Unbinder.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveGameTexasFragment_ViewBinder implements ViewBinder<LiveGameTexasFragment> {
    @Override
    public Unbinder bind(Finder finder, LiveGameTexasFragment target, Object source) {
        return new LiveGameTexasFragment_ViewBinding<>(target, finder, source);
    }
}
