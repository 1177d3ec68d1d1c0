/*
 * Provides three @PerFragment bindings: the FightingFragment given at construction, a
 * FightingFragmentPresenter attached to that fragment, and the DiskImageLoader returned by
 * DiskImageLoader.getInstance(). A component of that scope resolves each binding once and reuses
 * it.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.versus.FightingFragment;
import com.galvaro.jufun.game.versus.FightingFragmentPresenter;

import dagger.Provides;

@dagger.Module
public class FightingFragmentModule {
    private FightingFragment fightingFragment;

    public FightingFragmentModule(FightingFragment fightingFragment) {
        this.fightingFragment = fightingFragment;

    }

    @PerFragment
    @Provides
    FightingFragment provideFightingFragment() {
        return fightingFragment;
    }

    @PerFragment
    @Provides
    FightingFragmentPresenter provideFightingFragmentPresenter() {
        FightingFragmentPresenter fightingFragmentPresenter = new FightingFragmentPresenter();
        // The presenter is attached to the same fragment instance that provideFightingFragment
        // returns, so injecting both keeps view and presenter paired.
        fightingFragmentPresenter.attachView(fightingFragment);
        return fightingFragmentPresenter;
    }

    @PerFragment
    @Provides
    DiskImageLoader provideGameImageLoad() {
        return DiskImageLoader.getInstance();
    }
}
