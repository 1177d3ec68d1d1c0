/*
 * PerFragment component built from RecommendFragmentModule: inject populates a RecommendFragment's
 * injected members and returns that fragment, while presenter exposes the
 * RecommendFragmentPresenter binding.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.RecommendFragmentModule;
import com.galvaro.jufun.presenter.RecommendFragmentPresenter;
import com.galvaro.jufun.view.fragment.RecommendFragment;

import dagger.Component;

@PerFragment
@Component(modules = RecommendFragmentModule.class)
public interface RecommendFragmentComponent {
    RecommendFragment inject(RecommendFragment loginActivity);

    RecommendFragmentPresenter presenter();
}
