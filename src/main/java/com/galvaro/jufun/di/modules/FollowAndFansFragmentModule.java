/*
 * Supplies a FollowAndFansFragment and a FollowAndFansFragmentPresenter attached to it. The
 * presenter provider is named followAndFansFragmentPresenter, without the provide prefix the
 * fragment provider uses. Its factory class in this package is named after it, so a rename has to
 * be matched there.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.FollowAndFansFragmentPresenter;
import com.galvaro.jufun.view.fragment.FollowAndFansFragment;

import dagger.Provides;

@dagger.Module
public class FollowAndFansFragmentModule {
    private FollowAndFansFragment followAndFansFragment;

    public FollowAndFansFragmentModule(FollowAndFansFragment followAndFansFragment) {
        this.followAndFansFragment = followAndFansFragment;
    }

    @PerFragment
    @Provides
    FollowAndFansFragment provideFollowAndFansFragment() {
        return followAndFansFragment;
    }

    @PerFragment
    @Provides
    FollowAndFansFragmentPresenter followAndFansFragmentPresenter() {
        FollowAndFansFragmentPresenter followAndFansFragmentPresenter = new FollowAndFansFragmentPresenter();
        // Attaching before the return means callers only ever see a presenter already linked to
        // this module's fragment.
        followAndFansFragmentPresenter.attachView(followAndFansFragment);
        return followAndFansFragmentPresenter;
    }
}
