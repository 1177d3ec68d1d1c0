/*
 * Dagger module holding one WelcomeFragment and providing it plus a WelcomeFragmentPresenter, each
 * annotated @PerFragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.WelcomeFragmentPresenter;
import com.galvaro.jufun.view.fragment.WelcomeFragment;

import dagger.Provides;

@dagger.Module
public class WelcomeFragmentModule {
    private WelcomeFragment welcomeFragment;

    public WelcomeFragmentModule(WelcomeFragment welcomeFragment) {
        this.welcomeFragment = welcomeFragment;
    }

    @Provides @PerFragment
    WelcomeFragment provideWelcomeFragment() {
        return welcomeFragment;
    }

    @Provides @PerFragment
    WelcomeFragmentPresenter provideWelcomeFragmentPresenter() {
        // Creates a new presenter per call and runs attachView with the stored fragment before
        // handing it back.
        WelcomeFragmentPresenter presenter = new WelcomeFragmentPresenter();
        presenter.attachView(welcomeFragment);
        return presenter;
    }
}
