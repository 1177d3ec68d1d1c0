/*
 * Dagger module providing a PerFragment RecommendFragmentPresenter attached to the
 * RecommendFragment passed to the constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.RecommendFragmentPresenter;
import com.galvaro.jufun.view.fragment.RecommendFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class RecommendFragmentModule {
    private RecommendFragment recommendFragment;

    public RecommendFragmentModule(RecommendFragment recommendFragment) {
        this.recommendFragment = recommendFragment;
    }

    @Provides
    @PerFragment
    RecommendFragmentPresenter provideRecommendFragmentPresenter() {
        RecommendFragmentPresenter recommendFragmentPresenter = new RecommendFragmentPresenter();
        // The presenter is bound to the held fragment before it is returned, so no caller receives
        // it without a view attached.
        recommendFragmentPresenter.attachView(recommendFragment);
        return recommendFragmentPresenter;
    }
}
