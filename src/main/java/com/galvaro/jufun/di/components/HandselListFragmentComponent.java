/*
 * Per-fragment component over HandselListFragmentModule; inject fills a HandselListFragment and
 * returns it, and presenter() exposes the HandselListFragmentPresenter from the same scope.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.HandselListFragmentModule;
import com.galvaro.jufun.presenter.HandselListFragmentPresenter;
import com.galvaro.jufun.view.fragment.HandselListFragment;

import dagger.Component;

@PerFragment
@Component(modules = HandselListFragmentModule.class)
public interface HandselListFragmentComponent {
    HandselListFragment inject(HandselListFragment handselListFragment);

    HandselListFragmentPresenter presenter();
}
