/*
 * Component over SettingFragmentModule, annotated PerFragment: inject completes member injection
 * on a SettingFragment and returns it, while presenter exposes SettingFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.SettingFragmentModule;
import com.galvaro.jufun.presenter.SettingFragmentPresenter;
import com.galvaro.jufun.view.fragment.SettingFragment;

import dagger.Component;

@PerFragment
@Component(modules = SettingFragmentModule.class)
public interface SettingFragmentComponent {
    SettingFragment inject(SettingFragment fragment);

    SettingFragmentPresenter presenter();
}
