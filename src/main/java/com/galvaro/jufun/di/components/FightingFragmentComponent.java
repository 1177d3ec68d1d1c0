/*
 * Per-fragment component over FightingFragmentModule that injects a FightingFragment and exposes
 * two bindings from the same graph: the FightingFragmentPresenter and a DiskImageLoader through
 * gameImageLoad().
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.FightingFragmentModule;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.versus.FightingFragment;
import com.galvaro.jufun.game.versus.FightingFragmentPresenter;

import dagger.Component;

@PerFragment
@Component(modules = FightingFragmentModule.class)
public interface FightingFragmentComponent {
    FightingFragment inject(FightingFragment fightingFragment);

    FightingFragmentPresenter presenter();

    DiskImageLoader gameImageLoad();
}
