/*
 * Dagger module that keeps the TopGiftFragment passed in and supplies it and a
 * TopGiftFragmentPresenter as @PerFragment bindings.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.TopGiftFragmentPresenter;
import com.galvaro.jufun.view.fragment.TopGiftFragment;

import dagger.Provides;

@dagger.Module
public class TopGiftFragmentModule {
    private TopGiftFragment topGiftFragment;

    public TopGiftFragmentModule(TopGiftFragment topGiftFragment) {
        this.topGiftFragment = topGiftFragment;
    }

    @PerFragment
    @Provides
    TopGiftFragment provideTopGiftFragment() {
        return topGiftFragment;
    }

    @PerFragment
    @Provides
    TopGiftFragmentPresenter provideTopGiftFragmentPresenter() {
        // A new presenter is made per call; attachView is given the stored fragment first, so the
        // returned presenter already has that call applied.
        TopGiftFragmentPresenter presenter = new TopGiftFragmentPresenter();
        presenter.attachView(topGiftFragment);
        return presenter;
    }
}
