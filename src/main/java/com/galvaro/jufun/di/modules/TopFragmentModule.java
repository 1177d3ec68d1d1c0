/*
 * Dagger module wrapping one TopFragment: it returns that fragment and builds a
 * TopFragmentPresenter, both marked @PerFragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.TopFragmentPresenter;
import com.galvaro.jufun.view.fragment.TopFragment;

import dagger.Provides;

@dagger.Module
public class TopFragmentModule {
    private TopFragment  topFragment;

    public TopFragmentModule(TopFragment topFragment) {
          this.topFragment = topFragment;
     }

    @PerFragment
    @Provides
    TopFragment provideTopFragment() {
        return topFragment;
    }

    @PerFragment
    @Provides
    TopFragmentPresenter provideTopFragmentPresenter() {

        // Each call makes a new presenter and runs attachView with the stored fragment before
        // returning it.
        TopFragmentPresenter presenter = new TopFragmentPresenter();
        presenter.attachView(topFragment);
        return presenter;
    }
}
