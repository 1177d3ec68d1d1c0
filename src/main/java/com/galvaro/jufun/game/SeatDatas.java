/*
 * Holds a serializable snapshot of a room's seats: seated users, betting responses keyed by int,
 * and dice bet, blackjack bet and card maps keyed by string. It also holds the game type, the room
 * id and the hold-mic user id. An instance comes either from the eight-argument constructor or
 * from the nested Builder, whose chainable setters gather the same values and whose build()
 * forwards them to that constructor. Nothing here changes the fields after construction. The
 * getters hand back the very references that were passed in, so the list and maps stay shared with
 * whoever supplied them.
 */
package com.galvaro.jufun.game;

import android.util.SparseArray;

import com.galvaro.jufun.data.api.socket.request.BlackJackBetInfo;
import com.galvaro.jufun.data.api.socket.request.DiceBetInfo;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackCardInfo;
import com.galvaro.jufun.data.api.socket.response.SeatUser;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SeatDatas implements Serializable {

    /**
     * A fixed version id, so serialized instances stay compatible for as long as the serialized
     * fields are unchanged.
     */
    private static final long serialVersionUID = 2790103042235523176L;

    /**
     * Stores every argument as given, with no null checks and no copies. Builder.build() calls
     * this and passes roomId before holdMicUserId to match this parameter order.
     */
    public SeatDatas(List<SeatUser> users,
                     SparseArray<BettingResponse> bettingResponseSparseArray,
                     GameType gameType,
                     Map<String, DiceBetInfo> betInfoMap,
                     Map<String, BlackJackBetInfo> blackJackBetInfoMap,
                     Map<String, BlackJackCardInfo> cardInfoMap,
                     String roomId,
                     int holdMicUserId) {
        this.users = users;
        this.bettingResponseSparseArray = bettingResponseSparseArray;
        this.gameType = gameType;
        this.betInfoMap = betInfoMap;
        this.blackJackBetInfoMap = blackJackBetInfoMap;
        this.cardInfoMap = cardInfoMap;
        this.roomId = roomId;
        this.holdMicUserId = holdMicUserId;
    }


    private List<SeatUser> users;
    /**
     * Keyed by int, so lookups go through SparseArray.get(int), which returns null for a missing
     * key.
     */
    private SparseArray<BettingResponse> bettingResponseSparseArray;
    private GameType gameType;
    /**
     * The dice bet map, the blackjack bet map and the card map are separate. Nothing here ties
     * which of them is filled to gameType; that is left to the caller.
     */
    private Map<String, DiceBetInfo> betInfoMap;
    private Map<String, BlackJackBetInfo> blackJackBetInfoMap;
    private Map<String, BlackJackCardInfo> cardInfoMap;

    private String roomId;

    public List<SeatUser> getUsers() {
        return users;
    }

    public SparseArray<BettingResponse> getBettingResponseSparseArray() {
        return bettingResponseSparseArray;
    }

    public GameType getGameType() {
        return gameType;
    }

    public Map<String, DiceBetInfo> getBetInfoMap() {
        return betInfoMap;
    }

    public Map<String, BlackJackBetInfo> getBlackJackBetInfoMap() {
        return blackJackBetInfoMap;
    }

    public Map<String, BlackJackCardInfo> getCardInfoMap() {
        return cardInfoMap;
    }

    public int getHoldMicUserId() {
        return holdMicUserId;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Set by the constructor like the other fields. When built through Builder without
     * setHoldMicUserId, it is 0.
     */
    private int holdMicUserId;


    /**
     * Gathers the same eight values as the constructor, and each setter returns this for chaining.
     * Any value never set reaches SeatDatas as null, or as 0 for holdMicUserId. Each build() call
     * creates a new SeatDatas that shares the same list and map references.
     */
    public static class Builder {

        public Builder setUsers(List<SeatUser> users) {
            this.users = users;
            return this;
        }

        public Builder setBettingResponseSparseArray(SparseArray<BettingResponse> bettingResponseSparseArray) {
            this.bettingResponseSparseArray = bettingResponseSparseArray;
            return this;
        }

        public Builder setGameType(GameType gameType) {
            this.gameType = gameType;
            return this;
        }

        public Builder setBetInfoMap(Map<String, DiceBetInfo> betInfoMap) {
            this.betInfoMap = betInfoMap;
            return this;
        }

        public Builder setBlackJackBetInfoMap(Map<String, BlackJackBetInfo> blackJackBetInfoMap) {
            this.blackJackBetInfoMap = blackJackBetInfoMap;
            return this;
        }

        public Builder setCardInfoMap(Map<String, BlackJackCardInfo> cardInfoMap) {
            this.cardInfoMap = cardInfoMap;
            return this;
        }

        public Builder setHoldMicUserId(int holdMicUserId) {
            this.holdMicUserId = holdMicUserId;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        private List<SeatUser> users;
        private SparseArray<BettingResponse> bettingResponseSparseArray;
        private GameType gameType;
        private Map<String, DiceBetInfo> betInfoMap;
        private Map<String, BlackJackBetInfo> blackJackBetInfoMap;
        private Map<String, BlackJackCardInfo> cardInfoMap;
        private int holdMicUserId;
        private String roomId;

        /**
         * Argument order must follow the constructor's: roomId comes before holdMicUserId, unlike
         * the field order above.
         */
        public SeatDatas build() {
            return new SeatDatas(users, bettingResponseSparseArray, gameType, betInfoMap, blackJackBetInfoMap,
                    cardInfoMap, roomId, holdMicUserId);
        }
    }
}
