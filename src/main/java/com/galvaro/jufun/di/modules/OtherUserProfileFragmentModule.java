/*
 * Dagger module for one OtherUserProfileFragment. One provider returns the constructor's fragment
 * as is; the other attaches that same fragment to a new OtherUserProfileFragmentPresenter.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.OtherUserProfileFragmentPresenter;
import com.galvaro.jufun.view.fragment.OtherUserProfileFragment;

import dagger.Provides;

@dagger.Module
public class OtherUserProfileFragmentModule {
    private OtherUserProfileFragment otherUserProfileFragment;

    public OtherUserProfileFragmentModule(OtherUserProfileFragment otherUserProfileFragment) {
        this.otherUserProfileFragment = otherUserProfileFragment;
    }

    @PerFragment
    @Provides
    OtherUserProfileFragment provideOtherUserProfileFragment() {
        return otherUserProfileFragment;
    }

    @PerFragment
    @Provides
    OtherUserProfileFragmentPresenter provideOtherUserProfileFragmentPresenter() {
        OtherUserProfileFragmentPresenter mOtherUserProfileFragmentPresenter = new OtherUserProfileFragmentPresenter();
        // Binding happens here rather than in the caller, so every presenter obtained through this
        // module already knows its view.
        mOtherUserProfileFragmentPresenter.attachView(otherUserProfileFragment);
        return mOtherUserProfileFragmentPresenter;
    }
}
