/*
 * Provides a DiscoverFragmentPresenter for the DiscoverFragment given at construction, annotated
 * PerFragment; the presenter is created and has that fragment attached as its view before it is
 * returned.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.DiscoverFragmentPresenter;
import com.galvaro.jufun.view.fragment.DiscoverFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class DiscoverFragmentModule {
    private DiscoverFragment discoverFragment;

    public DiscoverFragmentModule(DiscoverFragment discoverFragment) {
        this.discoverFragment = discoverFragment;
    }

    @Provides
    @PerFragment
    DiscoverFragmentPresenter provideDiscoverFragmentPresenter() {
        DiscoverFragmentPresenter discoverFragmentPresenter = new DiscoverFragmentPresenter();
        // Binding the view here spares each injection site from calling attachView itself.
        discoverFragmentPresenter.attachView(discoverFragment);
        return discoverFragmentPresenter;
    }
}
