/*
 * Per-fragment Dagger component built from ExploreFragmentModule that injects an ExploreFragment,
 * returns it, and exposes the scoped ExploreFragmentPresenter through presenter().
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.ExploreFragmentModule;
import com.galvaro.jufun.presenter.ExploreFragmentPresenter;
import com.galvaro.jufun.view.fragment.ExploreFragment;

import dagger.Component;

@PerFragment
@Component(modules = ExploreFragmentModule.class)
public interface ExploreFragmentComponent {
    ExploreFragment inject(ExploreFragment exploreFragment);

    ExploreFragmentPresenter presenter();
}
