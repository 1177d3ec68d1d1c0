/*
 * Setting edit screen. Data comes either from a Group with a group-name flag or from a
 * SettingFragmentPresenter.Item, and there are matching success callbacks with and without an
 * item.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.presenter.SettingFragmentPresenter;

public interface SettingEditView extends MvpView {
    void setViewData(Group group, boolean isGroupName);

    void setViewData(SettingFragmentPresenter.Item item);

    Context getContext();

    void changeSuccess(SettingFragmentPresenter.Item item);

    void changeSuccess();

    void finish();
}
