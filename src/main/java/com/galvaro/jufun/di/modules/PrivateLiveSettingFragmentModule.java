/*
 * Dagger module creating a PerFragment PrivateLiveSettingPresenter bound to a
 * PrivateLiveSettingFragment, mirroring PrivateLiveSettingDialogModule but with a fragment as the
 * view.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.PrivateLiveSettingPresenter;
import com.galvaro.jufun.view.fragment.PrivateLiveSettingFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class PrivateLiveSettingFragmentModule {
    private PrivateLiveSettingFragment privateLiveSettingFragment;

    public PrivateLiveSettingFragmentModule(PrivateLiveSettingFragment privateLiveSettingFragment) {
        this.privateLiveSettingFragment = privateLiveSettingFragment;
    }

    @Provides
    @PerFragment
    PrivateLiveSettingPresenter privateLiveSettingPresenter() {
        PrivateLiveSettingPresenter privateLiveSettingPresenter = new PrivateLiveSettingPresenter();
        // Attaching before the return means the provided presenter is already tied to the fragment
        // held in the field, not to any dialog.
        privateLiveSettingPresenter.attachView(privateLiveSettingFragment);
        return privateLiveSettingPresenter;
    }
}
