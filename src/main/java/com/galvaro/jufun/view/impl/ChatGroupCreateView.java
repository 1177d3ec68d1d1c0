/*
 * Lists selectable members, reports how many are selected against the total, shows a chosen head
 * image by file path and wraps work in showProgress and dismissProgress.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.presenter.ChatGroupCreatePresenter;

import java.util.List;

/**
 * Serves both creating and editing a group, as chosen by isAddMember.
 */
public interface ChatGroupCreateView extends MvpView {

    Context getContext();

    void initView(boolean isAddMember);

    /**
     * isSearch tells the view whether items are search results rather than the full list.
     */
    void updateDatas(List<ChatGroupCreatePresenter.Item> items, boolean isSearch);

    void notifyView();

    void setSelectInfo(int selectSize, int totalSize);

    void dismissProgress();

    void showProgress();

    void finish();

    void showHeadImage(String path);
}
