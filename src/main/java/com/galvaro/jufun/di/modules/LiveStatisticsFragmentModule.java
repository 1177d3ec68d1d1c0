/*
 * Dagger module for LiveStatisticsFragment: it stores the fragment passed in and provides it
 * unchanged, plus a LiveStatisticsPresenter whose view is that fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveStatisticsPresenter;
import com.galvaro.jufun.view.fragment.LiveStatisticsFragment;

import dagger.Provides;

@dagger.Module
public class LiveStatisticsFragmentModule {

    private LiveStatisticsFragment fragment;

    public LiveStatisticsFragmentModule(LiveStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    LiveStatisticsFragment provideLiveStatisticsFragment() {
        return fragment;
    }

    @PerFragment
    @Provides
    LiveStatisticsPresenter provideInvitePresenter() {
        // Built fresh on every call and attached to the stored fragment before it is handed out.
        LiveStatisticsPresenter presenter = new LiveStatisticsPresenter();
        presenter.attachView(fragment);
        return presenter;
    }
}
