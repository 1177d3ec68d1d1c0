/*
 * Per-fragment component over GameWinnerListFragmentModule that injects a GameWinnerListFragment,
 * returns it, and exposes the GameWinnerListFragmentPresenter from the same scoped graph.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.GameWinnerListFragmentModule;
import com.galvaro.jufun.presenter.GameWinnerListFragmentPresenter;
import com.galvaro.jufun.view.fragment.GameWinnerListFragment;

import dagger.Component;

@PerFragment
@Component(modules = GameWinnerListFragmentModule.class)
public interface GameWinnerListFragmentComponent {
    GameWinnerListFragment inject(GameWinnerListFragment gameWinnerListFragment);

    GameWinnerListFragmentPresenter presenter();
}
