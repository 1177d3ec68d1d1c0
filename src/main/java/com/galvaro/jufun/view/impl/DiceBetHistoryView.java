/*
 * Declares a bet history view fed a list of DiceBetHistoryFragmentPresenter.DiceBetResult rows and
 * two long totals, the overall profit and the user's coins.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.presenter.DiceBetHistoryFragmentPresenter;

import java.util.List;

public interface DiceBetHistoryView extends MvpView {
    Context getContext();

    void updateBetHistory(List<DiceBetHistoryFragmentPresenter.DiceBetResult> diceBetHis);

    void updateCoinData(long allProfit, long myAllCoin);
}
