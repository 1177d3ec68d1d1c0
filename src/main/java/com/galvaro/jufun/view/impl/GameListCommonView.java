/*
 * Declares a game list view fed a page of Game entries, a GameBanner with its Game, and isHasNext
 * to tell whether more pages remain.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.Game;
import com.galvaro.jufun.data.api.response.GameBanner;

import java.util.List;

public interface GameListCommonView extends MvpView {

    Context getContext();

    void finish();

    void updateGameData(List<Game> games, GameBanner gameBanner, Game bannerGame, boolean isHasNext);
}
