/*
 * Per-fragment component over LiveHundredBullGameFragmentModule; inject fills a
 * LiveHundredBullGameFragment and returns it, while presenter() and gameImageLoad() expose its
 * presenter and a DiskImageLoader from the same scope.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveHundredBullGameFragmentModule;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.hundredBull.LiveHundredBullGameFragment;
import com.galvaro.jufun.game.hundredBull.LiveHundredBullGameFragmentPresenter;

import dagger.Component;

@PerFragment
@Component(modules = LiveHundredBullGameFragmentModule.class)
public interface LiveHundredBullGameComponent {
    LiveHundredBullGameFragment inject(LiveHundredBullGameFragment fragment);

    LiveHundredBullGameFragmentPresenter presenter();

    DiskImageLoader gameImageLoad();
}
