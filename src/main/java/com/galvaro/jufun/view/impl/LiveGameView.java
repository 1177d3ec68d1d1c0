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
     * Each game type has its own bet map keyed by String. userId is a plain int,
     * and the SparseArray is keyed by int.
     */
    void updateSeats(List<SeatUser> users, SparseArray<BettingResponse> bettingResponseSparseArray,
                     GameType currentGameType, Map<String, DiceBetInfo> betInfoMap,
                     Map<String, BlackJackBetInfo> blackJackBetInfoMap,
                     Map<String, BlackJackCardInfo> blackJackCardInfoMap, int userId,
                     Map<String, RussianBetResponse> russianBetInfoMap);

    void updateOwnerPokerData(BlackJackCardInfo cardInfo,boolean isCurrentUser);

    void showCoinChange(Map<Integer, Integer> coinsMap, List<SeatUser> seatUserList,boolean isLucky);

    void showSurplusPokerBackChildView();

    void hideSurplusPokerBackChildView();

    void clearSeatGameData();

    void setHoldMicVisibility(int visibility);

    /**
     * Three dice values plus a listener that receives the animation's state changes.
     */
    void showDice(int firstDiceNum,int secondDiceNum,int thirdDiceNum,FramesImageView.OnAnimationStateChangeListener onAnimationStateChangeListener);

    void showLiveShareDialog();

    /**
     * showOtherSeatUserAddCardTimer places the timer by the seat position, while
     * hideUserAddCardTimer takes a user id.
     */
    void showOtherSeatUserAddCardTimer(int userSeatPosition, int firstUserId);

    void hideUserAddCardTimer(int userId);

    void blackJackUserTurn(boolean isFirst, int userSeatPosition, int userId);

    /**
     * The bust call takes the seat list together with the userId of the player who went bust.
     */
    void blackJackUserBust(List<SeatUser> seatUserList,int userId, boolean isOwner);

    void blackJackUserSuspend( boolean isOwner);
}
