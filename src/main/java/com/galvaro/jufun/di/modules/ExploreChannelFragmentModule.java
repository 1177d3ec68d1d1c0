/*
 * Dagger module that creates an ExploreChannelPresenter under the PerFragment scope and attaches
 * the ExploreChannelFragment supplied to its constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.ExploreChannelPresenter;
import com.galvaro.jufun.view.fragment.ExploreChannelFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class ExploreChannelFragmentModule {
    private ExploreChannelFragment exploreChannelFragment;

    public ExploreChannelFragmentModule(ExploreChannelFragment exploreChannelFragment) {
        this.exploreChannelFragment = exploreChannelFragment;
    }

    @Provides
    @PerFragment
    ExploreChannelPresenter provideExploreChannelPresenter() {
        ExploreChannelPresenter exploreChannelPresenter = new ExploreChannelPresenter();
        // Binding happens before the return, so the presenter never leaves this method without its
        // view attached.
        exploreChannelPresenter.attachView(exploreChannelFragment);
        return exploreChannelPresenter;
    }
}
