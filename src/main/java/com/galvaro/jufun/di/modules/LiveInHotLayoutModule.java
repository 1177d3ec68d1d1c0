/*
 * Creates a LiveInHotLayoutPresenter bound to a LiveInHotLayout custom view, scoped with
 * PerFragment like the fragment modules.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveInHotLayoutPresenter;
import com.galvaro.jufun.view.customview.explore.LiveInHotLayout;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveInHotLayoutModule {
    private LiveInHotLayout liveInHotLayout;

    public LiveInHotLayoutModule(LiveInHotLayout liveInHotLayout) {
        this.liveInHotLayout = liveInHotLayout;
    }

    @Provides
    @PerFragment
    LiveInHotLayoutPresenter provideFragmentPresenter() {
        LiveInHotLayoutPresenter liveInHotLayoutPresenter = new LiveInHotLayoutPresenter();
        // The layout view is attached before the return, so the presenter is never handed out
        // unbound.
        liveInHotLayoutPresenter.attachView(liveInHotLayout);
        return liveInHotLayoutPresenter;
    }
}
