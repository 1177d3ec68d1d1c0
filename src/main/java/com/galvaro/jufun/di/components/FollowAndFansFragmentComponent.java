/*
 * Per-fragment Dagger component built from FollowAndFansFragmentModule; inject populates a
 * FollowAndFansFragment and returns it, and presenter() yields the scoped
 * FollowAndFansFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.FollowAndFansFragmentModule;
import com.galvaro.jufun.presenter.FollowAndFansFragmentPresenter;
import com.galvaro.jufun.view.fragment.FollowAndFansFragment;

import dagger.Component;

@PerFragment
@Component(modules = FollowAndFansFragmentModule.class)
public interface FollowAndFansFragmentComponent {
    FollowAndFansFragment inject(FollowAndFansFragment followAndFansFragment);

    FollowAndFansFragmentPresenter presenter();
}
