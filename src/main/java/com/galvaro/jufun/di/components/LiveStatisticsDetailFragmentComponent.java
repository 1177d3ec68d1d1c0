/*
 * Dagger component over LiveStatisticsDetailFragmentModule, annotated PerFragment; inject fills
 * the injected members of the LiveStatisticsDetailFragment passed in and returns that same
 * fragment, and presenter exposes LiveStatisticsDetailPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveStatisticsDetailFragmentModule;
import com.galvaro.jufun.presenter.LiveStatisticsDetailPresenter;
import com.galvaro.jufun.view.fragment.LiveStatisticsDetailFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveStatisticsDetailFragmentModule.class)
public interface LiveStatisticsDetailFragmentComponent {
    LiveStatisticsDetailFragment inject(LiveStatisticsDetailFragment inviteFragment);

    LiveStatisticsDetailPresenter presenter();
}
