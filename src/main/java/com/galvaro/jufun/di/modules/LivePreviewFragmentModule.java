/*
 * Creates a PerFragment LivePreviewFragmentPresenter and attaches it to the LivePreviewFragment
 * that the constructor stores.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LivePreviewFragmentPresenter;
import com.galvaro.jufun.view.fragment.LivePreviewFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class LivePreviewFragmentModule {
    private LivePreviewFragment livePreviewFragment;

    public LivePreviewFragmentModule(LivePreviewFragment livePreviewFragment) {
        this.livePreviewFragment = livePreviewFragment;
    }

    @Provides
    @PerFragment
    LivePreviewFragmentPresenter livePreviewFragmentPresenter() {
        LivePreviewFragmentPresenter livePreviewFragmentPresenter = new LivePreviewFragmentPresenter();
        // attachView comes before the return, so the presenter is bound to the held fragment by
        // the time Dagger injects it anywhere.
        livePreviewFragmentPresenter.attachView(livePreviewFragment);
        return livePreviewFragmentPresenter;
    }
}
