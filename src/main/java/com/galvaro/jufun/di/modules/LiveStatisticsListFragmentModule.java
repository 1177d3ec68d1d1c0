/*
 * Provides the LiveStatisticsListFragment supplied at construction and a
 * LiveStatisticsListPresenter attached to it, so both provider methods depend on the single
 * fragment field.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveStatisticsListPresenter;
import com.galvaro.jufun.view.fragment.LiveStatisticsListFragment;

import dagger.Provides;

@dagger.Module
public class LiveStatisticsListFragmentModule {

    /**
     * Never reassigned after the constructor, and both provider methods read it.
     */
    private LiveStatisticsListFragment fragment;

    public LiveStatisticsListFragmentModule(LiveStatisticsListFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    LiveStatisticsListFragment provideLiveStatisticsListFragment() {
        return fragment;
    }

    @PerFragment
    @Provides
    LiveStatisticsListPresenter provideInvitePresenter() {
        // Created anew on every call, then attached to the stored fragment.
        LiveStatisticsListPresenter presenter = new LiveStatisticsListPresenter();
        presenter.attachView(fragment);
        return presenter;
    }
}
