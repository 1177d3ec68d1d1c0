package com.galvaro.jufun.view.impl;

import android.util.SparseArray;

import com.galvaro.jufun.data.BullResultItem;
import com.galvaro.jufun.data.api.socket.response.BeginRaiseResponse;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.game.happyBull.LiveHappyBullGameFragmentPresenter;

import java.util.List;
import java.util.Map;

public interface LiveHappyBullGameView extends LiveGameBaseView {

    LiveHappyBullGameFragmentPresenter getPresenter();

    void clearSeatGameData();

    void showSurplusPokerBackChildView();

    void hideSurplusPokerBackChildView();

    void showCoinChange(Map<Integer, Integer> coinsMap, List<SeatUser> seatUserList, String coinChangeTextTitle);


    /**
     * playerUserTurn takes a seat position, while ownerUserTurn has none.
     */
    void playerUserTurn(boolean isShow,int userSeatPosition, int userId,boolean isBank,int canTurnNum);

    void ownerUserTurn(boolean isShow, int userId,boolean isBank,int canTurnNum);

    /**
     * betInfoMap values are Object and need casting. The three SparseArrays are keyed by int.
     */
    void updateSeats(List<SeatUser> users, SparseArray<BettingResponse> requestBettingCacheMap,
                     Map<String, Object> betInfoMap,  SparseArray<BullResultItem> happyBullResultDetailItemMap,SparseArray<String> hostResultDetailItemMap, BeginRaiseResponse muls,int bankerUserId);

    void updateOwnerPokerData(String cardListStr, boolean isCurrentUser);

    void showBet();

    void hideBet();

    void showOwnerBankState(boolean isBanker, int mul);

    void removeOwnerBinkView();

    /**
     * removePlayerBinkView needs the player's user id, while removeOwnerBinkView does not.
     */
    void removePlayerBinkView(int userId);

    void showBetState(int visibility);

    /**
     * showOwnerBullAnim receives one BullResultItem, the same type stored in the
     * happyBullResultDetailItemMap passed to updateSeats.
     */
    void showOwnerBullAnim(BullResultItem bullResultItem);

    void clearOwnerPoker();

}
