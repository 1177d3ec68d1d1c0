/*
 * Supplies the explore fragment and a presenter attached to it to a Dagger component. Both
 * provider methods read the fragment stored by the constructor, so the module must be built with
 * the live fragment before the component resolves either binding.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.ExploreFragmentPresenter;
import com.galvaro.jufun.view.fragment.ExploreFragment;

import dagger.Provides;

@dagger.Module
public class ExploreFragmentModule {

    private ExploreFragment fragment;

    public ExploreFragmentModule(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    ExploreFragment provideExploreFragment() {
        return fragment;
    }

    @PerFragment
    @Provides
    ExploreFragmentPresenter provideExplorePresenter() {
        // Each call builds a new presenter. Only the @PerFragment scope keeps a single one per
        // component.
        ExploreFragmentPresenter exploreFragmentPresenter = new ExploreFragmentPresenter();
        exploreFragmentPresenter.attachView(fragment);
        return exploreFragmentPresenter;
    }

}
