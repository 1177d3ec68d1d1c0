package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.GameWinner;
import com.galvaro.jufun.view.activity.WinnerListActivity;

import java.util.List;

/**
 * Contract for the winner list screen. Beyond MvpView it declares getContext, finish and the list
 * update.
 */
public interface GameWinnerListView extends MvpView{

    Context getContext();

    void finish();

    /**
     * The WinnerType argument lets one view take the list for any winner type, plus an isHasNext
     * flag.
     */
    void updateList(WinnerListActivity.WinnerType winnerType, List<GameWinner> winners, boolean isHasNext);
}
