/*
 * Dagger module that hands out one LiveShareFragment, fixed at construction, and builds a
 * LiveShareFragmentPresenter already attached to that fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveShareFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveShareFragment;

import dagger.Provides;

@dagger.Module
public class LiveShareFragmentModule {

    private LiveShareFragment fragment;

    public LiveShareFragmentModule(LiveShareFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    LiveShareFragment provideFragment() {
        return fragment;
    }

    @PerFragment
    @Provides
    LiveShareFragmentPresenter providePresenter() {
        LiveShareFragmentPresenter presenter = new LiveShareFragmentPresenter();
        // Attaching before returning means whoever injects the presenter gets it wired to the same
        // fragment this module provides.
        presenter.attachView(fragment);
        return presenter;
    }
}
