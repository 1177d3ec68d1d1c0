/*
 * Provides a PerFragment PrivateLiveSettingPresenter attached to a PrivateLiveSettingDialog.
 * PrivateLiveSettingFragmentModule provides the same presenter type attached to a fragment
 * instead.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.PrivateLiveSettingPresenter;
import com.galvaro.jufun.view.customview.customDialog.PrivateLiveSettingDialog;

import dagger.Module;
import dagger.Provides;

@Module
public class PrivateLiveSettingDialogModule {
    private PrivateLiveSettingDialog privateLiveSettingDialog;

    public PrivateLiveSettingDialogModule(PrivateLiveSettingDialog privateLiveSettingDialog) {
        this.privateLiveSettingDialog = privateLiveSettingDialog;
    }

    @Provides
    @PerFragment
    PrivateLiveSettingPresenter privateLiveSettingPresenter() {
        PrivateLiveSettingPresenter privateLiveSettingPresenter = new PrivateLiveSettingPresenter();
        // Here the view attached is the dialog held in the field, so the returned presenter is
        // bound to that dialog.
        privateLiveSettingPresenter.attachView(privateLiveSettingDialog);
        return privateLiveSettingPresenter;
    }
}
