/*
 * Dagger component annotated PerFragment whose module is LiveStatisticsListFragmentModule; inject
 * writes the graph's bindings into a LiveStatisticsListFragment's injected members and returns the
 * fragment, and presenter gives LiveStatisticsListPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveStatisticsListFragmentModule;
import com.galvaro.jufun.presenter.LiveStatisticsListPresenter;
import com.galvaro.jufun.view.fragment.LiveStatisticsListFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveStatisticsListFragmentModule.class)
public interface LiveStatisticsListFragmentComponent {
    LiveStatisticsListFragment inject(LiveStatisticsListFragment inviteFragment);

    LiveStatisticsListPresenter presenter();
}
