/*
 * PerFragment component that injects a PrivateLiveSettingDialog from
 * PrivateLiveSettingDialogModule and returns it; presenter exposes PrivateLiveSettingPresenter,
 * the same presenter type PrivateLiveSettingFragmentComponent exposes through a different module.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.PrivateLiveSettingDialogModule;
import com.galvaro.jufun.presenter.PrivateLiveSettingPresenter;
import com.galvaro.jufun.view.customview.customDialog.PrivateLiveSettingDialog;

import dagger.Component;

@PerFragment
@Component(modules = PrivateLiveSettingDialogModule.class)
public interface PrivateLiveSettingDialogComponent {
    PrivateLiveSettingDialog inject(PrivateLiveSettingDialog privateLiveSettingFragment);

    PrivateLiveSettingPresenter presenter();
}
