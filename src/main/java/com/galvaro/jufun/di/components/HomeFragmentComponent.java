/*
 * Per-fragment contract that DaggerHomeFragmentComponent implements: inject fills a HomeFragment,
 * and presenter() returns the scoped HomeFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.HomeFragmentModule;
import com.galvaro.jufun.presenter.HomeFragmentPresenter;
import com.galvaro.jufun.view.fragment.HomeFragment;

import dagger.Component;

@PerFragment
@Component(modules = HomeFragmentModule.class)
public interface HomeFragmentComponent {
    HomeFragment inject(HomeFragment homeFragment);

    HomeFragmentPresenter presenter();
}
