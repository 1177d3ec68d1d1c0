/*
 * Binds the home fragment supplied at construction, and a home presenter built around it, into
 * dependency injection.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.HomeFragmentPresenter;
import com.galvaro.jufun.view.fragment.HomeFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeFragmentModule {
    private HomeFragment homeFragment;

    public HomeFragmentModule(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @PerFragment
    @Provides
    HomeFragment provideHomeFragment() {
        return homeFragment;
    }

    @PerFragment
    @Provides
    HomeFragmentPresenter provideHomeFragmentPresenter(){
        HomeFragmentPresenter homeFragmentPresenter = new HomeFragmentPresenter();
        // The presenter is attached to the stored fragment before being returned, so consumers
        // never receive an unattached one from this provider.
        homeFragmentPresenter.attachView(homeFragment);
        return homeFragmentPresenter;
    }
}
