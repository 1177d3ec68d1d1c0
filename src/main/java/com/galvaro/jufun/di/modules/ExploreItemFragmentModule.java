/*
 * Binds an ExploreItemLayout and an ExploreItemFragmentPresenter attached to that same layout. The
 * layout given to the constructor is the only state, and both @PerFragment providers return or
 * wrap it, so they refer to one view.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.ExploreItemFragmentPresenter;
import com.galvaro.jufun.view.customview.explore.ExploreItemLayout;

import dagger.Provides;

@dagger.Module
public class ExploreItemFragmentModule {
    private ExploreItemLayout fragment;

    public ExploreItemFragmentModule(ExploreItemLayout fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    ExploreItemLayout provideExploreItemLayout() {
        return fragment;
    }

    @PerFragment
    @Provides
    ExploreItemFragmentPresenter provideExplorePresenter() {
        ExploreItemFragmentPresenter exploreItemFragmentPresenter = new ExploreItemFragmentPresenter();
        // attachView runs before the return, so the presenter is bound to the layout before
        // anything injected with it can use it.
        exploreItemFragmentPresenter.attachView(fragment);
        return exploreItemFragmentPresenter;
    }
}
