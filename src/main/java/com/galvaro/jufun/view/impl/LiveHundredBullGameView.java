/*
 * Game screen contract for the hundred-bull game, built on LiveGameBaseView. It has push-style
 * updates for countdown, coins, bet info, poker cards and room info. It also has getters that
 * report the view's own state back: bet status, whether the next bout may start, whether poker is
 * showing, a resume time and the user's bet count.
 */
package com.galvaro.jufun.view.impl;

import android.view.View;

import com.galvaro.jufun.data.api.response.EnterGameHundredResponse;
import com.galvaro.jufun.data.api.response.GameNewHundredResponse;
import com.galvaro.jufun.data.api.response.HundredBullBetInfoResponse;
import com.galvaro.jufun.data.api.socket.response.DealPokerReturnResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.game.UserBankState;
import com.galvaro.jufun.game.hundredBull.LiveHundredBullGameFragmentPresenter;

public interface LiveHundredBullGameView extends LiveGameBaseView {
    boolean getBetStatus();

    boolean getCanStartNextBout();

    boolean getIsPokerShow();
    long getResumeTime();

    long getUserBetCount();

    void updateCountdownView(int seconds);
    void updateUserCoins(long totalCoins);
    void updateBetInfo(HundredBullBetInfoResponse betInfoResponse);

    void showPoker(DealPokerReturnResponse pokerReturnResponse);

    /**
     * The overload lets banker and chip data come from either an EnterGameHundredResponse or a
     * GameNewHundredResponse.
     */
    void updateBankerAndChips(EnterGameHundredResponse gameHundredResponse);
    void updateBankerAndChips(GameNewHundredResponse newHundredResponse);


    void updateRoomGameInfo(RoomInfoResponse roomInfoResponse);
    /**
     * Account amounts are long, matching updateUserCoins and getUserBetCount.
     */
    void showRoomGameLayout(long playerAccount, long bankerAccount);


    void updateDefaultChip(int chipId);
    /**
     * initCheckedChipData receives the chip's View with its position, while updateDefaultChip
     * works from a chip id.
     */
    void initCheckedChipData(View chipView, int position);

    void onUpOrDownBankList(UserBankState bankState);

    LiveHundredBullGameFragmentPresenter getPresenter();

}
