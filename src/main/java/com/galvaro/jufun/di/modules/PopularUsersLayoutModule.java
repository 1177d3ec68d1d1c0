/*
 * Dagger module for a PopularUsersLayout view rather than a fragment. It returns the layout given
 * at construction and builds a PopularUsersLayoutPresenter attached to that layout, under the
 * @PerFragment annotation.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.PopularUsersLayoutPresenter;
import com.galvaro.jufun.view.customview.explore.PopularUsersLayout;

import dagger.Provides;

@dagger.Module
public class PopularUsersLayoutModule {
    /**
     * Stored once and shared by both providers, so every presenter made here gets this same layout
     * as its view.
     */
    private PopularUsersLayout layout;

    public PopularUsersLayoutModule(PopularUsersLayout popularUsersFragment) {
        this.layout = popularUsersFragment;
    }

    @PerFragment
    @Provides
    PopularUsersLayout providePopularUsersLayout() {
        return layout;
    }

    @PerFragment
    @Provides
    PopularUsersLayoutPresenter providePopularUsersLayoutPresenter() {
        PopularUsersLayoutPresenter mPopularUsersFragmentPresenter = new PopularUsersLayoutPresenter();
        mPopularUsersFragmentPresenter.attachView(layout);
        return mPopularUsersFragmentPresenter;
    }
}
