/*
 * Dagger module that stores one SettingFragment and provides it plus a SettingFragmentPresenter
 * attached to it, both PerFragment-annotated. Both provider methods read the stored field, so it
 * must be set through the constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.SettingFragmentPresenter;
import com.galvaro.jufun.view.fragment.SettingFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingFragmentModule {

    /**
     * A null fragment here would make the fragment factory's get throw.
     */
    private SettingFragment settingFragment;
    public  SettingFragmentModule(SettingFragment settingFragment){
        this.settingFragment=settingFragment;
    }
    @PerFragment
    @Provides
    SettingFragment provideSettingFragment(){
        return this.settingFragment;
    }

    @PerFragment
    @Provides
    SettingFragmentPresenter provideSettingFragmentPresenter(){
        SettingFragmentPresenter settingFragmentPresenter = new SettingFragmentPresenter();
        // attachView runs before the return, so callers always get a presenter that has been given
        // this fragment; each call builds a new one.
        settingFragmentPresenter.attachView(settingFragment);
        return settingFragmentPresenter;
    }
}
