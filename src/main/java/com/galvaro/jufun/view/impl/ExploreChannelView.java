/*
 * Declares a channel view with two lists of ExploreChannelPresenter.Item, one set through
 * updateMyTab and one through updateData.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.presenter.ExploreChannelPresenter;

import java.util.List;

public interface ExploreChannelView extends MvpView {

    Context getContext();

    void updateMyTab(List<ExploreChannelPresenter.Item> items);

    void updateData(List<ExploreChannelPresenter.Item> items);

    void finish();
}
