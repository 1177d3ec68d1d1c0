/*
 * Dagger module that exposes the MoreAvatarFragment supplied at construction and creates a
 * MoreAvatarFragmentPresenter bound to it. The presenter provider reads the same field, so a
 * module built with null passes null to attachView.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.MoreAvatarFragmentPresenter;
import com.galvaro.jufun.view.fragment.MoreAvatarFragment;

import dagger.Provides;

@dagger.Module
public class MoreAvatarFragmentModule {
    private MoreAvatarFragment moreAvatarFragment;

    public MoreAvatarFragmentModule(MoreAvatarFragment moreAvatarFragment) {
        this.moreAvatarFragment = moreAvatarFragment;
    }

    @PerFragment
    @Provides
    MoreAvatarFragment provideMoreAvatarFragment() {
        return moreAvatarFragment;
    }

    @PerFragment
    @Provides
    MoreAvatarFragmentPresenter provideMoreAvatarFragmentPresenter() {
        MoreAvatarFragmentPresenter mMoreAvatarFragmentPresenter = new MoreAvatarFragmentPresenter();
        // attachView runs before the presenter leaves this method, so it is bound to the fragment
        // on first use.
        mMoreAvatarFragmentPresenter.attachView(moreAvatarFragment);
        return mMoreAvatarFragmentPresenter;
    }
}
