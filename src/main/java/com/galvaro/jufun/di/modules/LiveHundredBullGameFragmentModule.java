/*
 * Dagger module for a LiveHundredBullGameFragment passed in at construction, shaped like the
 * HappyBull module. It binds the fragment, a LiveHundredBullGameFragmentPresenter attached to it,
 * and a DiskImageLoader from getInstance(), each annotated PerFragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.hundredBull.LiveHundredBullGameFragment;
import com.galvaro.jufun.game.hundredBull.LiveHundredBullGameFragmentPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveHundredBullGameFragmentModule {
    private LiveHundredBullGameFragment liveGameFragment;

    public LiveHundredBullGameFragmentModule(LiveHundredBullGameFragment liveGameFragment) {
        this.liveGameFragment = liveGameFragment;
    }

    @PerFragment
    @Provides
    LiveHundredBullGameFragment provideLiveHundredBullGameFragment() {
        return liveGameFragment;
    }

    @PerFragment
    @Provides
    LiveHundredBullGameFragmentPresenter provideLiveHundredBullGameFragmentPresenter() {
        LiveHundredBullGameFragmentPresenter liveHundredBullGameFragmentPresenter = new LiveHundredBullGameFragmentPresenter();
        // The attach happens before the return, so the presenter is already bound to this module's
        // fragment when injected. attachView receives whatever the constructor was given, even
        // null.
        liveHundredBullGameFragmentPresenter.attachView(liveGameFragment);
        return liveHundredBullGameFragmentPresenter;
    }

    @PerFragment
    @Provides
    DiskImageLoader provideGameImageLoad() {
        return DiskImageLoader.getInstance();
    }
}
