/*
 * Dagger module that stores one SettingEditFragment and provides it plus a
 * SettingEditFragmentPresenter attached to it, both marked PerFragment. The constructor must
 * receive the fragment that both bindings use.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.SettingEditFragmentPresenter;
import com.galvaro.jufun.view.fragment.SettingEditFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingEditFragmentModule {
    /**
     * Read by both provider methods; a null here makes the fragment factory's get throw.
     */
    private SettingEditFragment settingEditFragment;

    public SettingEditFragmentModule(SettingEditFragment settingEditFragment) {
        this.settingEditFragment = settingEditFragment;
    }
    @PerFragment
    @Provides
    SettingEditFragment provideSettingEditFragment(){
        return this.settingEditFragment;
    }

    @PerFragment
    @Provides
    SettingEditFragmentPresenter provideSettingEditFragmentPresenter(){
        SettingEditFragmentPresenter settingEditFragmentPresenter = new SettingEditFragmentPresenter();
        // The presenter receives the fragment through attachView before anyone else sees it; each
        // call makes a new presenter.
        settingEditFragmentPresenter.attachView(settingEditFragment);
        return settingEditFragmentPresenter;
    }
}
