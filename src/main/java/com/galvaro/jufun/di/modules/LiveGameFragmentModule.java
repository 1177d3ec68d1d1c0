/*
 * Dagger module for a LiveGameFragment passed in at construction. It binds that fragment, a
 * LiveGameFragmentPresenter created and attached to it, and a DiskImageLoader, all annotated
 * PerFragment. The game fragment's dependencies therefore come from one module instance.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.presenter.LiveGameFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveGameFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveGameFragmentModule {
    private LiveGameFragment liveGameFragment;

    public LiveGameFragmentModule(LiveGameFragment liveGameFragment) {
        this.liveGameFragment = liveGameFragment;
    }

    @PerFragment
    @Provides
    LiveGameFragment provideLiveGameFragment() {
        return liveGameFragment;
    }

    @PerFragment
    @Provides
    LiveGameFragmentPresenter provideLiveGameFragmentPresenter() {
        LiveGameFragmentPresenter liveGameFragmentPresenter = new LiveGameFragmentPresenter();
        liveGameFragmentPresenter.attachView(liveGameFragment);
        return liveGameFragmentPresenter;
    }

    @PerFragment
    @Provides
    DiskImageLoader provideGameImageLoad() {
        // Fetched through the static getInstance() rather than constructed, so this module does
        // not create the loader itself.
        return DiskImageLoader.getInstance();
    }
}
