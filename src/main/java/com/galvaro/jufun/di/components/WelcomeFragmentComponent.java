/*
 * PerFragment component over WelcomeFragmentModule; inject fills a WelcomeFragment's injected
 * members and returns that fragment, and presenter exposes the WelcomeFragmentPresenter binding.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.WelcomeFragmentModule;
import com.galvaro.jufun.presenter.WelcomeFragmentPresenter;
import com.galvaro.jufun.view.fragment.WelcomeFragment;

import dagger.Component;

@PerFragment
@Component(modules = WelcomeFragmentModule.class)
public interface WelcomeFragmentComponent {
    WelcomeFragment inject(WelcomeFragment welcomeFragment);

    WelcomeFragmentPresenter presenter();
}
