/*
 * Supplies a GameListCommonFragment and a GameListCommonPresenter attached to it, both under
 * @PerFragment. The fragment passed to the constructor is the single piece of state both providers
 * use.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.GameListCommonPresenter;
import com.galvaro.jufun.view.fragment.GameListCommonFragment;

import dagger.Provides;

@dagger.Module
public class GameListCommonFragmentModule {
    private GameListCommonFragment fragment;

    public GameListCommonFragmentModule(GameListCommonFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    GameListCommonFragment provideFragment() {
        return fragment;
    }

    @PerFragment
    @Provides
    GameListCommonPresenter providePresenter() {
        GameListCommonPresenter gameListCommonPresenter = new GameListCommonPresenter();
        // The presenter is bound to the same fragment that provideFragment returns, so both
        // injected objects refer to one view.
        gameListCommonPresenter.attachView(fragment);
        return gameListCommonPresenter;
    }
}
