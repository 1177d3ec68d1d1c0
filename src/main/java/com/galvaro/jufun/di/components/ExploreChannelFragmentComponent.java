/*
 * Per-fragment Dagger component over ExploreChannelFragmentModule; inject fills an
 * ExploreChannelFragment and returns it, and presenter() exposes the ExploreChannelPresenter from
 * the same scoped graph.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.ExploreChannelFragmentModule;
import com.galvaro.jufun.presenter.ExploreChannelPresenter;
import com.galvaro.jufun.view.fragment.ExploreChannelFragment;

import dagger.Component;

@PerFragment
@Component(modules = ExploreChannelFragmentModule.class)
public interface ExploreChannelFragmentComponent {
    ExploreChannelFragment inject(ExploreChannelFragment exploreChannelFragment);

    ExploreChannelPresenter presenter();
}
