/*
 * Supplies a GameListInLiveFragment and a GameListInLivePresenter attached to it, both under
 * @PerFragment, reading the fragment stored by the constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.GameListInLivePresenter;
import com.galvaro.jufun.view.fragment.GameListInLiveFragment;

import dagger.Provides;

@dagger.Module
public class GameListInLiveFragmentModule {
    private GameListInLiveFragment fragment;

    public GameListInLiveFragmentModule(GameListInLiveFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    GameListInLiveFragment provideFragment() {
        return fragment;
    }

    @PerFragment
    @Provides
    GameListInLivePresenter providePresenter() {
        GameListInLivePresenter gameListPresenter = new GameListInLivePresenter();
        // attachView comes before the return, so the presenter is linked before any injected
        // consumer can call it. Each call of this method builds a separate presenter.
        gameListPresenter.attachView(fragment);
        return gameListPresenter;
    }
}
