/*
 * Dagger module that builds the register-setting presenter for one fragment, binding the fragment
 * held here as the presenter's view before handing the presenter out.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.RegisterSettingPresenter;
import com.galvaro.jufun.view.fragment.RegisterSettingFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterSettingFragmentModule {
    private RegisterSettingFragment registerSettingFragment;

    public RegisterSettingFragmentModule(RegisterSettingFragment registerSettingFragment) {
        this.registerSettingFragment = registerSettingFragment;
    }

    @Provides
    @PerFragment
    RegisterSettingPresenter provideRegisterSettingPresenter() {
        RegisterSettingPresenter registerSettingPresenter = new RegisterSettingPresenter();
        // Attaching here means anything injected with this presenter gets it already bound to the
        // fragment.
        registerSettingPresenter.attachView(registerSettingFragment);
        return registerSettingPresenter;
    }
}
