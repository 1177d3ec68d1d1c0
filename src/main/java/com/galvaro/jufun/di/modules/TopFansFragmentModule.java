/*
 * Dagger module that holds one TopFansFragment, given at construction, and offers it plus a
 * TopFansFragmentPresenter as @PerFragment bindings.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.TopFansFragmentPresenter;
import com.galvaro.jufun.view.fragment.TopFansFragment;

import dagger.Provides;

@dagger.Module
public class TopFansFragmentModule {
    private TopFansFragment topFansFragment;

    public TopFansFragmentModule(TopFansFragment topFansFragment) {
        this.topFansFragment = topFansFragment;
    }

    @PerFragment
    @Provides
    TopFansFragment provideTopFansFragment() {
        return topFansFragment;
    }

    @PerFragment
    @Provides
    TopFansFragmentPresenter provideTopFansFragmentPresenter() {

        // A new presenter is built on every call, and attachView receives the stored fragment
        // before the presenter is returned, so callers get it with that step already done.
        TopFansFragmentPresenter presenter = new TopFansFragmentPresenter();
        presenter.attachView(topFansFragment);
        return presenter;
    }
}
