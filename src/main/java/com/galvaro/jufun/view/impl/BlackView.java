/*
 * Declares a view filled once through init with a list of BlackFragmentPresenter.Item entries,
 * which can also finish.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.presenter.BlackFragmentPresenter;

import java.util.List;

public interface BlackView extends MvpView {

    Context getContext();
    void init(List<BlackFragmentPresenter.Item> blackItems);
    void finish();
}
