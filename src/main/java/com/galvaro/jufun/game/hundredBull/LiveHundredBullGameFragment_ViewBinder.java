/*
 * Lets Butterknife bind the fragment's views: each bind call builds a new
 * LiveHundredBullGameFragment_ViewBinding for the given target and source and returns it as the
 * Unbinder.
 */
package com.galvaro.jufun.game.hundredBull;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveHundredBullGameFragment_ViewBinder implements ViewBinder<LiveHundredBullGameFragment> {
    @Override
    public Unbinder bind(Finder finder, LiveHundredBullGameFragment target, Object source) {
        return new LiveHundredBullGameFragment_ViewBinding<>(target, finder, source);
    }
}
