/*
 * Dagger module that exposes both the LiveSelectCoverFragment it was built with and a presenter
 * attached to that same fragment, each under PerFragment scope.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveSelectCoverFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveSelectCoverFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveSelectCoverFragmentModule {
    private LiveSelectCoverFragment liveSelectCoverFragment;

    public LiveSelectCoverFragmentModule(LiveSelectCoverFragment liveSelectCoverFragment) {
        this.liveSelectCoverFragment = liveSelectCoverFragment;
    }

    @Provides
    @PerFragment
    LiveSelectCoverFragment provideLiveSelectCoverFragment() {
        // Returns the instance passed to the constructor rather than a new one, letting other
        // bindings in the graph depend on this exact fragment.
        return liveSelectCoverFragment;
    }

    @Provides
    @PerFragment
    LiveSelectCoverFragmentPresenter provideLiveSelectCoverFragmentPresenter() {
        LiveSelectCoverFragmentPresenter liveSelectCoverFragmentPresenter = new LiveSelectCoverFragmentPresenter();
        liveSelectCoverFragmentPresenter.attachView(liveSelectCoverFragment);
        return liveSelectCoverFragmentPresenter;
    }
}
