/*
 * Supplies a GameWinnerListFragment and a GameWinnerListFragmentPresenter attached to it to a
 * Dagger component. Both @PerFragment providers rely on the fragment passed to the constructor, so
 * the module must be created with that fragment before the component resolves either binding.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.GameWinnerListFragmentPresenter;
import com.galvaro.jufun.view.fragment.GameWinnerListFragment;

import dagger.Provides;

@dagger.Module
public class GameWinnerListFragmentModule {

    private GameWinnerListFragment gameWinnerListFragment;

    public GameWinnerListFragmentModule(GameWinnerListFragment gameWinnerListFragment) {
        this.gameWinnerListFragment = gameWinnerListFragment;
    }

    @PerFragment
    @Provides
    GameWinnerListFragment provideGameWinnerListFragment() {
        return gameWinnerListFragment;
    }

    @PerFragment
    @Provides
    GameWinnerListFragmentPresenter provideGameWinnerListFragmentPresenter() {
        GameWinnerListFragmentPresenter gameWinnerListFragmentPresenter = new GameWinnerListFragmentPresenter();
        // Each call makes a new presenter and attaches it to the stored fragment. One instance per
        // component comes only from the scope annotation.
        gameWinnerListFragmentPresenter.attachView(gameWinnerListFragment);
        return gameWinnerListFragmentPresenter;
    }
}
