/*
 * Declares a list view of ConstellationSettingPresenter.Item entries in which setSelectPosition
 * marks one position as chosen.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.presenter.ConstellationSettingPresenter;

import java.util.List;

public interface ConstellationView extends MvpView{

    Context getContext();

    void finish();

    void updateData(List<ConstellationSettingPresenter.Item> items);

    void setSelectPosition(int position);
}
