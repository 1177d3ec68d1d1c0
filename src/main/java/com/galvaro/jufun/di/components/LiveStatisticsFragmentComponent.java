/*
 * PerFragment component built from LiveStatisticsFragmentModule; inject completes member injection
 * on a LiveStatisticsFragment and returns the same object, while presenter supplies the
 * LiveStatisticsPresenter binding from this graph.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveStatisticsFragmentModule;
import com.galvaro.jufun.presenter.LiveStatisticsPresenter;
import com.galvaro.jufun.view.fragment.LiveStatisticsFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveStatisticsFragmentModule.class)
public interface LiveStatisticsFragmentComponent {
    LiveStatisticsFragment inject(LiveStatisticsFragment inviteFragment);

    LiveStatisticsPresenter presenter();
}
