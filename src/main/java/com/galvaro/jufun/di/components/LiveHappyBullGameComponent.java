/*
 * Per-fragment component built from LiveHappyBullGameFragmentModule; inject fills a
 * LiveHappyBullGameFragment and returns it, while presenter() and gameImageLoad() expose its
 * presenter and a DiskImageLoader from the same scope.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveHappyBullGameFragmentModule;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.happyBull.LiveHappyBullGameFragment;
import com.galvaro.jufun.game.happyBull.LiveHappyBullGameFragmentPresenter;

import dagger.Component;

@PerFragment
@Component(modules = LiveHappyBullGameFragmentModule.class)
public interface LiveHappyBullGameComponent {
    LiveHappyBullGameFragment inject(LiveHappyBullGameFragment fragment);

    LiveHappyBullGameFragmentPresenter presenter();

    DiskImageLoader gameImageLoad();
}
