/*
 * Dagger module holding one LiveEndFragment and exposing it plus a LiveEndPresenter attached to
 * it. Bindings are keyed by return type, so the methods bind LiveEndFragment and LiveEndPresenter
 * whatever the method names say.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveEndPresenter;
import com.galvaro.jufun.view.fragment.LiveEndFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveEndFragmentModule {

    private LiveEndFragment liveEndFragment;

    public LiveEndFragmentModule(LiveEndFragment liveEndFragment) {
        this.liveEndFragment = liveEndFragment;
    }

    @PerFragment
    @Provides
    LiveEndFragment provideLiveViewerEndFragment() {
        return liveEndFragment;
    }

    @PerFragment
    @Provides
    LiveEndPresenter provideLiveEndViewerPresenter() {
        LiveEndPresenter liveEndViewerPresenter = new LiveEndPresenter();
        liveEndViewerPresenter.attachView(liveEndFragment);
        return liveEndViewerPresenter;
    }
}
