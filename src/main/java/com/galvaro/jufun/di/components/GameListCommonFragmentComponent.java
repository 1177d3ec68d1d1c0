/*
 * Per-fragment Dagger component from GameListCommonFragmentModule; inject fills a
 * GameListCommonFragment and returns it, while presenter() exposes the GameListCommonPresenter
 * from the same scope.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.GameListCommonFragmentModule;
import com.galvaro.jufun.presenter.GameListCommonPresenter;
import com.galvaro.jufun.view.fragment.GameListCommonFragment;

import dagger.Component;

@PerFragment
@Component(modules = GameListCommonFragmentModule.class)
public interface GameListCommonFragmentComponent {
    GameListCommonFragment inject(GameListCommonFragment gameListCommonFragment);

    GameListCommonPresenter presenter();
}
