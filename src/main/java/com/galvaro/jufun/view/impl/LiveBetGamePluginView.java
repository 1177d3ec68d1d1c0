/*
 * Contract for a betting-game panel in a live room, built on LiveGameBaseView. updateSeats pushes
 * the table state in one call. It carries seats, bets in an int-keyed SparseArray, the game type,
 * and String-keyed maps of bet, BlackJack card and Baijiale result data. showCoinChange reports
 * coin amounts keyed by Integer, plus a title string.
 */
package com.galvaro.jufun.view.impl;

import android.util.SparseArray;

import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackCardInfo;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.game.baijiale.data.response.BaijialeResultDetailItem;
import com.galvaro.jufun.presenter.LiveBetGamePluginFragmentPresenter;

import java.util.List;
import java.util.Map;

public interface LiveBetGamePluginView extends LiveGameBaseView {

    LiveBetGamePluginFragmentPresenter getPresenter();

    void clearSeatGameData();

    void showSurplusPokerBackChildView();

    void hideSurplusPokerBackChildView();

    void showCoinChange(Map<Integer, Integer> coinsMap, List<SeatUser> seatUserList, String coinChangeTextTitle);

    /**
     * The betInfoMap values are Object, so implementations must cast them. The SparseArray is keyed
     * by int.
     */
    void updateSeats(List<SeatUser> users, SparseArray<BettingResponse> bettingResponseSparseArray, GameType gameType, Map<String, Object> betInfoMap, Map<String, BlackJackCardInfo> cardInfoMap, Map<String, BaijialeResultDetailItem> baijialeResultDetailItemMap);

    /**
     * isCurrentUser tells whether the Baijiale owner poker data belongs to the current user.
     */
    void updateBaijialeOwnerPokerData(BaijialeResultDetailItem baijialeResultDetailItem, boolean isCurrentUser);

    void showBet();

    void hideBet();

    /**
     * showBetState takes an Android visibility value, unlike the argument-free showBet and
     * hideBet.
     */
    void showBetState(int visibility);
}
