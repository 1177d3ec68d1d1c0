/*
 * Supplies a live bet game plugin fragment, its presenter and a DiskImageLoader to dependency
 * injection. The fragment comes from the constructor and is returned as-is, each presenter request
 * builds a new presenter attached to that fragment, and the loader comes from
 * DiskImageLoader.getInstance().
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.presenter.LiveBetGamePluginFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveBetGamePluginFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveBetGamePluginFragmentModule {
    private LiveBetGamePluginFragment liveGameFragment;

    public LiveBetGamePluginFragmentModule(LiveBetGamePluginFragment liveGameFragment) {
        this.liveGameFragment = liveGameFragment;
    }

    @PerFragment
    @Provides
    LiveBetGamePluginFragment provideLiveBetGamePluginFragment() {
        return liveGameFragment;
    }

    @PerFragment
    @Provides
    LiveBetGamePluginFragmentPresenter provideLiveBetGamePluginFragmentPresenter() {
        LiveBetGamePluginFragmentPresenter liveBetGamePluginFragmentPresenter = new LiveBetGamePluginFragmentPresenter();
        liveBetGamePluginFragmentPresenter.attachView(liveGameFragment);
        return liveBetGamePluginFragmentPresenter;
    }

    @PerFragment
    @Provides
    DiskImageLoader provideGameImageLoad(){
        // Reads no module state, so the result does not depend on which fragment the module holds.
        return DiskImageLoader.getInstance();
    }
}
