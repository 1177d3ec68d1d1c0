/*
 * Provides a GainAndGiftFragment and a GainAndGiftFragmentPresenter attached to it, both
 * @PerFragment. The fragment from the constructor is the only shared state. Unlike the fragment
 * provider, the presenter provider has no provide prefix, and the matching factory class carries
 * that name.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.GainAndGiftFragmentPresenter;
import com.galvaro.jufun.view.fragment.GainAndGiftFragment;

import dagger.Provides;

@dagger.Module
public class GainAndGiftFragmentModule {
    private GainAndGiftFragment gainAndGiftFragment;

    public GainAndGiftFragmentModule(GainAndGiftFragment gainAndGiftFragment) {
        this.gainAndGiftFragment = gainAndGiftFragment;
    }

    @PerFragment
    @Provides
    GainAndGiftFragment provideGainAndGiftFragment() {
        return gainAndGiftFragment;
    }

    @PerFragment
    @Provides
    GainAndGiftFragmentPresenter gainAndGiftFragmentPresenter() {
        GainAndGiftFragmentPresenter gainAndGiftFragmentPresenter = new GainAndGiftFragmentPresenter();
        // attachView runs before the presenter is returned, so consumers receive it already linked
        // to this module's fragment.
        gainAndGiftFragmentPresenter.attachView(gainAndGiftFragment);
        return gainAndGiftFragmentPresenter;
    }
}
