/*
 * Supplies a live activity fragment and its presenter to dependency injection, both tied to the
 * fragment passed to the constructor, through providers named provideFragment and
 * providePresenter.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveActivityFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveActivityFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveActivityFragmentModule {
    private LiveActivityFragment liveActivityFragment;

    public LiveActivityFragmentModule(LiveActivityFragment liveActivityFragment) {
        this.liveActivityFragment = liveActivityFragment;
    }

    @PerFragment
    @Provides
     LiveActivityFragment provideFragment() {
        return liveActivityFragment;
    }

    @PerFragment
    @Provides
     LiveActivityFragmentPresenter providePresenter() {
        LiveActivityFragmentPresenter liveActivityFragmentPresenter = new LiveActivityFragmentPresenter();
        // The fragment stored at construction becomes the presenter's view before the presenter is
        // returned; each call creates a separate presenter.
        liveActivityFragmentPresenter.attachView(liveActivityFragment);
        return liveActivityFragmentPresenter;
    }
}
