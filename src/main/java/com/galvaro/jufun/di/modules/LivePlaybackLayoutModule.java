/*
 * Dagger module that creates a PerFragment-scoped LivePlaybackLayoutPresenter and attaches it to
 * the LivePlaybackLayout custom view given to the constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LivePlaybackLayoutPresenter;
import com.galvaro.jufun.view.customview.explore.LivePlaybackLayout;

import dagger.Module;
import dagger.Provides;

@Module
public class LivePlaybackLayoutModule {
    private LivePlaybackLayout livePlaybackLayout;

    public LivePlaybackLayoutModule(LivePlaybackLayout livePlaybackLayout) {
        this.livePlaybackLayout = livePlaybackLayout;
    }

    @Provides
    @PerFragment
    LivePlaybackLayoutPresenter provideLiveInFeedsFragmentPresenter() {
        LivePlaybackLayoutPresenter livePlaybackLayoutPresenter = new LivePlaybackLayoutPresenter();
        // Dagger binds by return type, so this provider supplies LivePlaybackLayoutPresenter
        // whatever its method name. The view is attached before the presenter is returned.
        livePlaybackLayoutPresenter.attachView(livePlaybackLayout);
        return livePlaybackLayoutPresenter;
    }
}
