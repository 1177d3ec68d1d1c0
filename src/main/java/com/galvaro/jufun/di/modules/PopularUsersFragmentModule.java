/*
 * Dagger module for PopularUsersFragment that returns the fragment handed to its constructor and
 * creates a PopularUsersFragmentPresenter attached to it. The module holds exactly one fragment,
 * so it must be built per fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.PopularUsersFragmentPresenter;
import com.galvaro.jufun.view.fragment.PopularUsersFragment;

import dagger.Provides;

@dagger.Module
public class PopularUsersFragmentModule {
    private PopularUsersFragment popularUsersFragment;

    public PopularUsersFragmentModule(PopularUsersFragment popularUsersFragment) {
        this.popularUsersFragment = popularUsersFragment;
    }

    @PerFragment
    @Provides
    PopularUsersFragment providePopularUsersFragment() {
        return popularUsersFragment;
    }

    @PerFragment
    @Provides
    PopularUsersFragmentPresenter providePopularUsersFragmentPresenter() {
        // A new presenter on every call; nothing in this module keeps or reuses it.
        PopularUsersFragmentPresenter mPopularUsersFragmentPresenter = new PopularUsersFragmentPresenter();
        mPopularUsersFragmentPresenter.attachView(popularUsersFragment);
        return mPopularUsersFragmentPresenter;
    }
}
