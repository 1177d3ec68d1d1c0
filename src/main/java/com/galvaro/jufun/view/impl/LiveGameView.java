package com.galvaro.jufun.view.impl;

import android.util.SparseArray;

import com.galvaro.jufun.data.api.socket.request.BlackJackBetInfo;
import com.galvaro.jufun.data.api.socket.request.DiceBetInfo;
import com.galvaro.jufun.data.api.socket.request.RussianBetResponse;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackCardInfo;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.presenter.LiveGameFragmentPresenter;
import com.galvaro.jufun.view.customview.FramesImageView;

import java.util.List;
import java.util.Map;

public interface LiveGameView extends LiveGameBaseView {

    LiveGameFragmentPresenter getPresenter();

    void showBet();

    void hideBet();

    /**
     * Each game type has its own bet map keyed by String. blackJackOwnerBetState is a plain int,
     * and the SparseArray is keyed by int.
     */
    void updateSeats(List<SeatUser> seatUsers, SparseArray<BettingResponse> betOpenSparseArray,
                     GameType gameType, Map<String, DiceBetInfo> diceBetInfos,
                     Map<String, BlackJackBetInfo> blackJackBetInfos,
                     Map<String, BlackJackCardInfo> blackJackCards, int blackJackOwnerBetState,
                     Map<String, RussianBetResponse> russianBetInfos);

    void updateOwnerPokerData(BlackJackCardInfo response,boolean isShow);

    void showCoinChange(Map<Integer, Integer> seatUserCoins, List<SeatUser> seatUsers,boolean isWin);

    void showSurplusPokerBackChildView();

    void hideSurplusPokerBackChildView();

    void clearSeatGameData();

    void setHoldMicVisibility(int visibility);

    /**
     * Three dice values plus a listener that receives the animation's state changes.
     */
    void showDice(int num1,int num2,int num3,FramesImageView.OnAnimationStateChangeListener listener);

    void showLiveShareDialog();

    /**
     * showOtherSeatUserAddCardTimer and hideUserAddCardTimer identify the seat by the same int
     * position.
     */
    void showOtherSeatUserAddCardTimer(int position, int val);

    void hideUserAddCardTimer(int position);

    void blackJackUserTurn(boolean isTurn, int count, int position);

    /**
     * The bust call takes the seat list together with the position inside it.
     */
    void blackJackUserBust(List<SeatUser> seatUsers,int position, boolean bust);

    void blackJackUserSuspend( boolean isSuspend);
}
