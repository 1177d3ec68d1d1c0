/*
 * Screen contract for a list of GroupCessionPresenter.Item rows; updateDatas also says whether
 * they came from a search.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.presenter.GroupCessionPresenter;

import java.util.List;

public interface GroupCessionView extends MvpView {

    Context getContext();

    void finish();

    void updateDatas(List<GroupCessionPresenter.Item> items, boolean isSearch);
}
