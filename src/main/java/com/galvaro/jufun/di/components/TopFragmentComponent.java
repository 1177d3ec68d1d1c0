/*
 * Dagger component annotated PerFragment with TopFragmentModule; inject fills a TopFragment's
 * injected members and returns the same fragment, and presenter yields TopFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.TopFragmentModule;
import com.galvaro.jufun.presenter.TopFragmentPresenter;
import com.galvaro.jufun.view.fragment.TopFragment;

import dagger.Component;

@PerFragment
@Component(modules = TopFragmentModule.class)
public interface TopFragmentComponent {
    TopFragment inject(TopFragment topFragment);

    TopFragmentPresenter presenter();
}
