/*
 * PerFragment Dagger component whose module is SplashFragmentModule; inject fills a
 * SplashFragment's injected members and returns that fragment, and presenter returns
 * SplashFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.SplashFragmentModule;
import com.galvaro.jufun.presenter.SplashFragmentPresenter;
import com.galvaro.jufun.view.fragment.SplashFragment;

import dagger.Component;

@PerFragment
@Component(modules = SplashFragmentModule.class)
public interface SplashFragmentComponent {
    SplashFragment inject(SplashFragment splashFragment);

    SplashFragmentPresenter presenter();
}
