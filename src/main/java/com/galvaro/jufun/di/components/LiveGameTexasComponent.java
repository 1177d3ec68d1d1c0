/*
 * Per-fragment component over LiveGameTexasModule that injects a LiveGameTexasFragment and
 * exposes, from the same scoped graph, the LiveGameTexasPresenter and a DiskImageLoader through
 * gameImageLoad().
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveGameTexasModule;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.texasHoldem.view.LiveGameTexasFragment;
import com.galvaro.jufun.game.texasHoldem.view.LiveGameTexasPresenter;

import dagger.Component;

@PerFragment
@Component(modules = LiveGameTexasModule.class)
public interface LiveGameTexasComponent {
    LiveGameTexasFragment inject(LiveGameTexasFragment fragment);

    LiveGameTexasPresenter presenter();

    DiskImageLoader gameImageLoad();
}
