/*
 * Supplies the LiveStatisticsDetailFragment given to the constructor and a
 * LiveStatisticsDetailPresenter bound to it. Both provider methods read the one stored fragment,
 * so the provided view and the presenter's attached view are the same object.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveStatisticsDetailPresenter;
import com.galvaro.jufun.view.fragment.LiveStatisticsDetailFragment;

import dagger.Provides;

@dagger.Module
public class LiveStatisticsDetailFragmentModule {

    private LiveStatisticsDetailFragment fragment;

    public LiveStatisticsDetailFragmentModule(LiveStatisticsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    LiveStatisticsDetailFragment provideLiveStatisticsDetailFragment() {
        return fragment;
    }

    @PerFragment
    @Provides
    LiveStatisticsDetailPresenter provideInvitePresenter() {
        // Each call makes a new presenter, and attachView runs before it leaves this method.
        LiveStatisticsDetailPresenter presenter = new LiveStatisticsDetailPresenter();
        presenter.attachView(fragment);
        return presenter;
    }
}
