/*
 * Per-fragment component over LiveMegabucksGameFragmentModule that injects a
 * LiveMegabucksGameFragment, returns it, and exposes the LiveMegabucksGameFragmentPresenter;
 * unlike the other game components, it declares no DiskImageLoader accessor.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveMegabucksGameFragmentModule;
import com.galvaro.jufun.game.luckFruit.LiveMegabucksGameFragment;
import com.galvaro.jufun.game.luckFruit.LiveMegabucksGameFragmentPresenter;

import dagger.Component;

@PerFragment
@Component(modules = LiveMegabucksGameFragmentModule.class)
public interface LiveMegabucksGameFragmentComponent {
    LiveMegabucksGameFragment inject(LiveMegabucksGameFragment liveMegabucksGameFragment);

    LiveMegabucksGameFragmentPresenter presenter();
}
