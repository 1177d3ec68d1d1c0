/*
 * Dagger component annotated PerFragment with SettingEditFragmentModule as its module; inject
 * fills a SettingEditFragment's injected members and returns it, and presenter yields
 * SettingEditFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.SettingEditFragmentModule;
import com.galvaro.jufun.presenter.SettingEditFragmentPresenter;
import com.galvaro.jufun.view.fragment.SettingEditFragment;

import dagger.Component;

@PerFragment
@Component(modules = SettingEditFragmentModule.class)
public interface SettingEditFragmentComponent {
    SettingEditFragment inject(SettingEditFragment fragment);

    SettingEditFragmentPresenter presenter();
}
