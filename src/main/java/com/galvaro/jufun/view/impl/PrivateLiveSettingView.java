/*
 * Private-live setting contract: the view receives presenter Items, the selected subset and a
 * password hint.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.presenter.PrivateLiveSettingPresenter;

import java.util.List;

public interface PrivateLiveSettingView extends MvpView {
    /**
     * The same Item type serves the full list here and the selection in updateSelectDatas.
     */
    void updateDatas(List<PrivateLiveSettingPresenter.Item> entities, boolean isCallBackSearchData);

    void updateSelectDatas(List<PrivateLiveSettingPresenter.Item> selectItems);

    void setPasswordHint(String passwordTips);

    Context getContext();

    void finish();
}
