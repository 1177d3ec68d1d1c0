/*
 * Supplies a ConstellationSettingPresenter bound to the fragment captured by the constructor: the
 * provider creates the presenter, attaches that fragment as its view, then returns it.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.ConstellationSettingPresenter;
import com.galvaro.jufun.view.fragment.ConstellationSettingFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class ConstellationSettingFragmentModule {
    /**
     * Kept so the provider can attach it; only the constructor assigns it.
     */
    private ConstellationSettingFragment constellationSettingFragment;

    public ConstellationSettingFragmentModule(ConstellationSettingFragment constellationSettingFragment) {
        this.constellationSettingFragment = constellationSettingFragment;
    }

    @Provides
    @PerFragment
    ConstellationSettingPresenter provideConstellationSettingPresenter() {
        ConstellationSettingPresenter constellationSettingPresenter = new ConstellationSettingPresenter();
        constellationSettingPresenter.attachView(constellationSettingFragment);
        return constellationSettingPresenter;
    }
}
