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

    void showCoinChange(Map<Integer, Integer> seatUserCoins, List<SeatUser> seatUsers, String gameResult);


    /**
     * playerUserTurn takes a seat position, while ownerUserTurn has none.
     */
    void playerUserTurn(boolean isSelf,int position, int time,boolean isShow,int bgResId);

    void ownerUserTurn(boolean isSelf, int time,boolean isBanker,int count);

    /**
     * betIds values are Object and need casting. The three SparseArrays are keyed by int.
     */
    void updateSeats(List<SeatUser> seatUsers, SparseArray<BettingResponse> betOpenSparseArray,
                     Map<String, Object> betIds,  SparseArray<BullResultItem> resultArr,SparseArray<String> pokersArr, BeginRaiseResponse raise,int state);

    void updateOwnerPokerData(String data, boolean isShow);

    void showBet();

    void hideBet();

    void showOwnerBankState(boolean isShow, int bgResId);

    void removeOwnerBinkView();

    /**
     * removePlayerBinkView needs a seat index, while removeOwnerBinkView does not.
     */
    void removePlayerBinkView(int index);

    void showBetState(int inputState);

    /**
     * showOwnerBullAnim receives one BullResultItem, the same type stored in the resultArr passed
     * to updateSeats.
     */
    void showOwnerBullAnim(BullResultItem item);

    void clearOwnerPoker();

}
