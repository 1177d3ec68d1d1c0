/*
 * Dagger module that stores one UnFollowSessionListFragment and exposes it, together with an
 * UnFollowSessionListFragmentPresenter, under @PerFragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.UnFollowSessionListFragmentPresenter;
import com.galvaro.jufun.view.fragment.UnFollowSessionListFragment;

import dagger.Provides;

@dagger.Module
public class UnFollowSessionListFragmentModule {
    private UnFollowSessionListFragment unFollowSessionListFragment;

    /**
     * The fragment is kept as given with no null check, so a null only shows up when a factory
     * calls a provide method and its checkNotNull throws.
     */
    public UnFollowSessionListFragmentModule(UnFollowSessionListFragment unFollowSessionListFragment) {
        this.unFollowSessionListFragment = unFollowSessionListFragment;
    }

    @Provides
    @PerFragment
    UnFollowSessionListFragment provideUnFollowSessionListFragment() {
        return unFollowSessionListFragment;
    }

    @Provides
    @PerFragment
    UnFollowSessionListFragmentPresenter provideUnFollowSessionListFragmentPresenter() {
        // Built fresh on each call, then given the stored fragment through attachView before it is
        // returned.
        UnFollowSessionListFragmentPresenter presenter = new UnFollowSessionListFragmentPresenter();
        presenter.attachView(unFollowSessionListFragment);
        return presenter;
    }
}
