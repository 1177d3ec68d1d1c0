/*
 * Share screen contract with separate adapter updates for general, follow, group and search items,
 * all of type LiveShareFragmentPresenter.Item.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.presenter.LiveShareFragmentPresenter;

import java.util.List;

public interface LiveShareView extends MvpView{

    Context getContext();

    void updateAdapter(List<LiveShareFragmentPresenter.Item> items);

    void updateFollowAdapter(List<LiveShareFragmentPresenter.Item> items);

    void updateGroupAdapter(List<LiveShareFragmentPresenter.Item> items);

    /**
     * The search update also passes the query content; getInputContent returns the view's current
     * input.
     */
    void updateSearchAdapter(List<LiveShareFragmentPresenter.Item> items, String content);

    String getInputContent();

    void shareStorySuccess();
}
