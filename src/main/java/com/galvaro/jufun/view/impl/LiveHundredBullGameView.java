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
    /**
     * Times and coin counts here are long, while the countdown takes int seconds.
     */
    long getResumeTime();

    long getUserBetCount();

    void updateCountdownView(int seconds);
    void updateUserCoins(long userCoins);
    void updateBetInfo(HundredBullBetInfoResponse response);

    void showPoker(DealPokerReturnResponse response);

    /**
     * Overloaded for EnterGameHundredResponse and GameNewHundredResponse. The static argument type
     * picks the overload, so a bare null argument is ambiguous.
     */
    void updateBankerAndChips(EnterGameHundredResponse response);
    void updateBankerAndChips(GameNewHundredResponse response);


    void updateRoomGameInfo(RoomInfoResponse response);
    void showRoomGameLayout(long startTime, long endTime);


    void updateDefaultChip(int defaultChipValue);
    /**
     * Takes the chip View and the checked position together.
     */
    void initCheckedChipData(View _chipView, int checkedChipPosition);

    void onUpOrDownBankList(UserBankState userBankState);

    LiveHundredBullGameFragmentPresenter getPresenter();

}
