/*
 * Supplies a handsel list fragment and its presenter to dependency injection; the fragment comes
 * from the constructor and is returned unchanged, while each presenter request builds a new
 * presenter attached to that fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.HandselListFragmentPresenter;
import com.galvaro.jufun.view.fragment.HandselListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class HandselListFragmentModule {
    private HandselListFragment handselListFragment;

    public HandselListFragmentModule(HandselListFragment handselListFragment) {
        this.handselListFragment = handselListFragment;
    }

    @PerFragment
    @Provides
    HandselListFragment provideHandselListFragment(){
        return handselListFragment;
    }
    @PerFragment
    @Provides
    HandselListFragmentPresenter provideHandselListFragmentPresenter(){
        HandselListFragmentPresenter presenter = new HandselListFragmentPresenter();
        // Must run before the return so injected presenters already have their view.
        presenter.attachView(handselListFragment);
        return presenter;
    }
}
