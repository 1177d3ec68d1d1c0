/*
 * Per-fragment Dagger component from GameListInLiveFragmentModule; inject fills a
 * GameListInLiveFragment and returns it, and presenter() exposes the scoped
 * GameListInLivePresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.GameListInLiveFragmentModule;
import com.galvaro.jufun.presenter.GameListInLivePresenter;
import com.galvaro.jufun.view.fragment.GameListInLiveFragment;

import dagger.Component;

@PerFragment
@Component(modules = GameListInLiveFragmentModule.class)
public interface GameListInLiveFragmentComponent {
    GameListInLiveFragment inject(GameListInLiveFragment gameListInLiveFragment);

    GameListInLivePresenter presenter();
}
