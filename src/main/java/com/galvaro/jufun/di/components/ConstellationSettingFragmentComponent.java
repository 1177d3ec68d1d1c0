/*
 * Declares a fragment-scoped Dagger component built from ConstellationSettingFragmentModule. It
 * injects a ConstellationSettingFragment, returns that fragment, and exposes the
 * ConstellationSettingPresenter the module provides.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.ConstellationSettingFragmentModule;
import com.galvaro.jufun.presenter.ConstellationSettingPresenter;
import com.galvaro.jufun.view.fragment.ConstellationSettingFragment;

import dagger.Component;

@PerFragment
@Component(modules = ConstellationSettingFragmentModule.class)
public interface ConstellationSettingFragmentComponent {
    ConstellationSettingFragment inject(ConstellationSettingFragment f);

    ConstellationSettingPresenter presenter();
}
