/*
 * Per-fragment component using GainAndGiftFragmentModule that injects a GainAndGiftFragment,
 * returns that fragment, and exposes the scoped GainAndGiftFragmentPresenter through presenter().
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.GainAndGiftFragmentModule;
import com.galvaro.jufun.presenter.GainAndGiftFragmentPresenter;
import com.galvaro.jufun.view.fragment.GainAndGiftFragment;

import dagger.Component;

@PerFragment
@Component(modules = GainAndGiftFragmentModule.class)
public interface GainAndGiftFragmentComponent {
    GainAndGiftFragment inject(GainAndGiftFragment gainAndGiftFragment);

    GainAndGiftFragmentPresenter presenter();
}
