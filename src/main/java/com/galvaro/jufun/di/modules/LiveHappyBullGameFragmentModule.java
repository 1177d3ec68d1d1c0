/*
 * Dagger module for a LiveHappyBullGameFragment given at construction. It provides that fragment,
 * a LiveHappyBullGameFragmentPresenter created and attached to it, and a DiskImageLoader from the
 * static getInstance(), each annotated PerFragment. One module instance thus fixes which fragment
 * the presenter talks to.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.happyBull.LiveHappyBullGameFragment;
import com.galvaro.jufun.game.happyBull.LiveHappyBullGameFragmentPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveHappyBullGameFragmentModule {
    /**
     * Set only by the constructor and returned as-is by the fragment provider; a null here reaches
     * the factory's null check.
     */
    private LiveHappyBullGameFragment liveGameFragment;

    public LiveHappyBullGameFragmentModule(LiveHappyBullGameFragment liveGameFragment) {
        this.liveGameFragment = liveGameFragment;
    }

    @PerFragment
    @Provides
    LiveHappyBullGameFragment provideLiveHappyBullGameFragment() {
        return liveGameFragment;
    }

    @PerFragment
    @Provides
    LiveHappyBullGameFragmentPresenter provideLiveHappyBullGameFragmentPresenter() {
        LiveHappyBullGameFragmentPresenter liveHappyBullGameFragmentPresenter = new LiveHappyBullGameFragmentPresenter();
        liveHappyBullGameFragmentPresenter.attachView(liveGameFragment);
        return liveHappyBullGameFragmentPresenter;
    }

    @PerFragment
    @Provides
    DiskImageLoader provideGameImageLoad() {
        return DiskImageLoader.getInstance();
    }
}
