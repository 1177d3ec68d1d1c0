/*
 * Dagger component annotated PerFragment and fed by RegisterSettingFragmentModule; inject performs
 * member injection on a RegisterSettingFragment and returns it, and presenter supplies
 * RegisterSettingPresenter from the graph.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.RegisterSettingFragmentModule;
import com.galvaro.jufun.presenter.RegisterSettingPresenter;
import com.galvaro.jufun.view.fragment.RegisterSettingFragment;

import dagger.Component;

@PerFragment
@Component(modules = RegisterSettingFragmentModule.class)
public interface RegisterSettingFragmentComponent {
    RegisterSettingFragment inject(RegisterSettingFragment fragment);

    RegisterSettingPresenter presenter();
}
