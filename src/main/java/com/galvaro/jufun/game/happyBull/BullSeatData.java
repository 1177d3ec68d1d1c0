/*
 * Holds the shared state for the bull game's seats: seated users, betting responses, bet info,
 * result items, cards and a BeginRaiseResponse. Each setter stores the reference it is given, and
 * clearAll drops them all at once, so every getter may return null until its matching setter runs.
 */
package com.galvaro.jufun.game.happyBull;

import android.util.SparseArray;

import com.galvaro.jufun.data.BullResultItem;
import com.galvaro.jufun.data.api.socket.response.BeginRaiseResponse;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;

import java.util.List;
import java.util.Map;

public class BullSeatData {

    private List<SeatUser> users;
    /**
     * SparseArray maps int keys to values without boxing them into Integer objects.
     */
    private SparseArray<BettingResponse> bettingResponseSparseArray;
    private Map<String,Object> betInfoMap;
    private Map<String, BullResultItem> resultDetailItemMap;
    /**
     * Also keyed by int, with each card stored as a String.
     */
    private SparseArray<String> cardList;
    private BeginRaiseResponse muls;

    public List<SeatUser> getUsers() {
        return users;
    }

    public void setUsers(List<SeatUser> users) {
        this.users = users;
    }

    public SparseArray<BettingResponse> getBettingResponseSparseArray() {
        return bettingResponseSparseArray;
    }

    public void setBettingResponseSparseArray(SparseArray<BettingResponse> bettingResponseSparseArray) {
        this.bettingResponseSparseArray = bettingResponseSparseArray;
    }

    public Map<String, Object> getBetInfoMap() {
        return betInfoMap;
    }

    public void setBetInfoMap(Map<String, Object> betInfoMap) {
        this.betInfoMap = betInfoMap;
    }

    public Map<String, BullResultItem> getResultDetailItemMap() {
        return resultDetailItemMap;
    }

    public void setResultDetailItemMap(Map<String, BullResultItem> resultDetailItemMap) {
        this.resultDetailItemMap = resultDetailItemMap;
    }

    public SparseArray<String> getCardList() {
        return cardList;
    }

    public void setCardList(SparseArray<String> cardList) {
        this.cardList = cardList;
    }

    public BeginRaiseResponse getMuls() {
        return muls;
    }

    public void setMuls(BeginRaiseResponse muls) {
        this.muls = muls;
    }

    /**
     * Sets the references to null instead of emptying the collections. A caller that already
     * fetched one of them keeps its contents, while later getters return null until new data is
     * set.
     */
    public void clearAll() {
        this.users = null;
        this.bettingResponseSparseArray = null;
        this.betInfoMap = null;
        this.resultDetailItemMap = null;
        this.cardList = null;
        this.muls = null;
    }
}
