/*
 * Settings list contract: init supplies the full Item list, while update supplies it again with
 * the index of the changed entry.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.presenter.SettingFragmentPresenter;

import java.util.List;

public interface SettingView extends MvpView {
    void init(List<SettingFragmentPresenter.Item> newDatas);

    void update(List<SettingFragmentPresenter.Item> newDatas, int updatePosition);

    Context getContext();

    void finish();
}
