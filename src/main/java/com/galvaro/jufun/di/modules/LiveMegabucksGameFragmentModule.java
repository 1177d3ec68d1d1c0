/*
 * Dagger module that creates a PerFragment-scoped LiveMegabucksGameFragmentPresenter from the
 * luckFruit package and attaches it to the LiveMegabucksGameFragment held since construction.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.game.luckFruit.LiveMegabucksGameFragment;
import com.galvaro.jufun.game.luckFruit.LiveMegabucksGameFragmentPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveMegabucksGameFragmentModule {
    private LiveMegabucksGameFragment liveMegabucksGameFragment;

    public LiveMegabucksGameFragmentModule(LiveMegabucksGameFragment liveMegabucksGameFragment) {
        this.liveMegabucksGameFragment = liveMegabucksGameFragment;
    }

    @Provides
    @PerFragment
    LiveMegabucksGameFragmentPresenter provideLiveMegabucksGamePresenter() {
        LiveMegabucksGameFragmentPresenter liveMegabucksGameFragmentPresenter = new LiveMegabucksGameFragmentPresenter();
        // Attaching before the return means the provided presenter already references this
        // fragment. The field is assigned only in the constructor, so every call attaches the same
        // instance.
        liveMegabucksGameFragmentPresenter.attachView(liveMegabucksGameFragment);
        return liveMegabucksGameFragmentPresenter;
    }
}
