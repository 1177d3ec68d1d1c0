/*
 * Keeps per-user bet records for a game room consistent with the seated users. Bet data from room
 * info is converted through Gson into the bet class for the game type. It is stored in
 * caller-owned maps under the user id as a string. Entries for users missing from the seat list
 * are then removed. Further helpers prune a SparseArray of betting responses and decide whether
 * all seated users, one user, or the current user have bet or may bet, by matching seat user ids
 * against the numeric value of map keys. The class holds no state of its own, and every map key
 * must parse as an int or Integer.valueOf throws NumberFormatException.
 */
package com.galvaro.jufun.game;

import android.util.SparseArray;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.request.BaijialeBetInfo;
import com.galvaro.jufun.data.api.socket.request.BlackJackBetInfo;
import com.galvaro.jufun.data.api.socket.request.DiceBetInfo;
import com.galvaro.jufun.data.api.socket.request.FlappyBirdBetInfo;
import com.galvaro.jufun.data.api.socket.request.HappyBullBetInfo;
import com.galvaro.jufun.data.api.socket.request.RussianBetResponse;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BetDataUtils {

    /**
     * Parsing comes first and pruning second: each room bet entry is routed by game type into the
     * dice, blackjack or roulette map, and only afterwards are unseated users dropped, so a bet
     * from a user missing from seatUsers is briefly added and then removed. The roulette map may
     * be null; it is then neither filled nor pruned.
     */
    public static void parserRoomInfoBetData(RoomInfoResponse roomInfoResponse, GameType gameType, Map<String, DiceBetInfo> diceBetInfoMap, Map<String, BlackJackBetInfo> blackJackBetInfoMap, List<SeatUser> seatUsers, Map<String, RussianBetResponse> russianBetInfoMap) {
        Stream.of(roomInfoResponse.getBetInfoMap()).forEach(stringObjectEntry -> {
            // The key is parsed with Integer.valueOf, so "1024" becomes 1024, while a non-numeric
            // key throws before anything is stored for it.
            parserBetDataToMap(gameType, Integer.valueOf(stringObjectEntry.getKey()), stringObjectEntry.getValue(),diceBetInfoMap,blackJackBetInfoMap,russianBetInfoMap);
        });

        checkBetInfoDataMap(seatUsers,diceBetInfoMap,blackJackBetInfoMap);
        if (russianBetInfoMap != null) {
            checkBetInfoDataMap(seatUsers, russianBetInfoMap);
        }
    }

    /**
     * Single-map variant of the same parse-then-prune flow; all game types share one map of Object
     * values whose concrete class is chosen by the four-argument parserBetDataToMap.
     */
    public static void parserRoomInfoBetData(RoomInfoResponse roomInfoResponse, GameType gameType, Map<String, Object> betInfoMap, List<SeatUser> seatUsers) {
        Stream.of(roomInfoResponse.getBetInfoMap()).forEach(stringObjectEntry -> {
            parserBetDataToMap(gameType, Integer.valueOf(stringObjectEntry.getKey()), stringObjectEntry.getValue(), betInfoMap);
        });

        checkBetInfoDataMap(seatUsers, betInfoMap);
    }



    // Drops bets of users who are no longer seated.
    public static void checkBetInfoDataMap(List<SeatUser> seatUserList, Map<String, DiceBetInfo> diceBetInfoMap, Map<String, BlackJackBetInfo> blackJackBetInfoMap){
        // The keys are copied into a list before anything is removed, so the map is not modified
        // while its own entries are being iterated. An empty seat list removes every entry.
        List<String> diceBetUserId = Stream.of(diceBetInfoMap).map(Map.Entry::getKey).collect(Collectors.toList());
        Stream.of(diceBetUserId).forEach(userId -> {
            // The seat user id is compared with the parsed key, so key "7" is kept only if some
            // seat user has id 7.
            if(Stream.of(seatUserList).noneMatch(seatUser -> seatUser.getUserId()==Integer.valueOf(userId))){
                diceBetInfoMap.remove(userId);
            }
        });

        // The blackjack map is pruned on its own, independently of what happened to the dice map.
        List<String> blackJackBetUserId = Stream.of(blackJackBetInfoMap).map(Map.Entry::getKey).collect(Collectors.toList());
        Stream.of(blackJackBetUserId).forEach(userId -> {
            if(Stream.of(seatUserList).noneMatch(seatUser -> seatUser.getUserId()==Integer.valueOf(userId))){
                blackJackBetInfoMap.remove(userId);
            }
        });
    }

    /**
     * Generic pruning for a bet map of any value type; the keys are snapshotted first for the same
     * reason as in the two-map version.
     */
    public static void checkBetInfoDataMap(List<SeatUser> seatUserList, Map<String, ?> betInfoMap){
        List<String> betUserId = Stream.of(betInfoMap).map(Map.Entry::getKey).collect(Collectors.toList());
        Stream.of(betUserId).forEach(userId -> {
            if(Stream.of(seatUserList).noneMatch(seatUser -> seatUser.getUserId()==Integer.valueOf(userId))){
                betInfoMap.remove(userId);
            }
        });
    }

    /**
     * Collects the sender ids of betting responses to discard: senders not in the seat list, and
     * senders that already have an entry in the bet map for the game type. Removal waits until
     * after the loop because removing inside it would shift the indices used by valueAt. The ids
     * are removed as SparseArray keys, so responses are expected to be keyed by sender id;
     * removing an absent key has no effect.
     */
    public static void checkBettingResponseArray(List<SeatUser> seatUserList, SparseArray<BettingResponse> bettingResponseSparseArray, Map<String, DiceBetInfo> diceBetInfoMap, Map<String, BlackJackBetInfo> blackJackBetInfoMap, GameType gameType) {
        List<Integer> notContainsSeatUserKey = new ArrayList<>();
        for (int i = 0; i < bettingResponseSparseArray.size(); i++){
            int fromUserId = bettingResponseSparseArray.valueAt(i).getFromUserId();
            if(Stream.of(seatUserList).noneMatch(seatUser -> seatUser.getUserId() ==fromUserId)){
                notContainsSeatUserKey.add(fromUserId);
            }

            // BAIJIALE consults the blackjack map, DICE the dice map, and game types not listed
            // here add nothing beyond the seat check.
            switch (gameType){
                case BLACK_JACK:
                    if (Stream.of(blackJackBetInfoMap).anyMatch(stringBlackJackBetInfoEntry -> Integer.valueOf(stringBlackJackBetInfoEntry.getKey())==fromUserId)) {
                        notContainsSeatUserKey.add(fromUserId);
                    }
                    // falls through to BAIJIALE

                case BAIJIALE:
                    if (Stream.of(blackJackBetInfoMap).anyMatch(stringBlackJackBetInfoEntry -> Integer.valueOf(stringBlackJackBetInfoEntry.getKey())==fromUserId)) {
                        notContainsSeatUserKey.add(fromUserId);
                    }
                    break;
                case DICE:
                    if (Stream.of(diceBetInfoMap).anyMatch(stringDiceBetInfoEntry -> Integer.valueOf(stringDiceBetInfoEntry.getKey())==fromUserId)) {
                        notContainsSeatUserKey.add(fromUserId);
                    }
                    break;
            }
        }
        Stream.of(notContainsSeatUserKey).forEach(userId-> bettingResponseSparseArray.remove(userId));
    }

    /**
     * Single-map variant: a response is dropped when its sender is unseated or already has any
     * entry in betInfoMap, regardless of game type.
     */
    public static void checkBettingResponseArray(List<SeatUser> seatUserList, SparseArray<BettingResponse> bettingResponseSparseArray, Map<String, Object> betInfoMap) {
        List<Integer> notContainsSeatUserKey = new ArrayList<>();
        for (int i = 0; i < bettingResponseSparseArray.size(); i++){
            int fromUserId = bettingResponseSparseArray.valueAt(i).getFromUserId();
            if(Stream.of(seatUserList).noneMatch(seatUser -> seatUser.getUserId() ==fromUserId)){
                notContainsSeatUserKey.add(fromUserId);
            }

            if (Stream.of(betInfoMap).anyMatch(stringDiceBetInfoEntry -> Integer.valueOf(stringDiceBetInfoEntry.getKey())==fromUserId)) {
                notContainsSeatUserKey.add(fromUserId);
            }
        }
        Stream.of(notContainsSeatUserKey).forEach(userId-> bettingResponseSparseArray.remove(userId));
    }


    /**
     * Stores one user's bet in the map for the game type, replacing any earlier entry for that
     * user. The value is serialized to JSON and read back as the target class, which turns a
     * generic parsed structure into a typed bet object. FLAPPY_BIRD shares the blackjack map and
     * is read as BlackJackBetInfo; game types not listed store nothing.
     */
    public static void parserBetDataToMap(GameType gameType, int userId, Object betInfo, Map<String, DiceBetInfo> diceBetInfoMap, Map<String, BlackJackBetInfo> blackJackBetInfoMap, Map<String, RussianBetResponse> russianBetInfoMap ){
        Gson gson = GsonUtils.getInstance();
        switch (gameType){
            case DICE:
                // The existence check parses every key, so any non-numeric key already in the map
                // makes this call throw; put alone would also replace the old value.
                if(Stream.of(diceBetInfoMap).anyMatch(stringDiceBetInfoEntry -> Integer.valueOf(stringDiceBetInfoEntry.getKey())==userId)){
                    diceBetInfoMap.remove(String.valueOf(userId));
                }
                diceBetInfoMap.put(String.valueOf(userId),gson.fromJson(gson.toJson(betInfo),DiceBetInfo.class));
                break;

            case FLAPPY_BIRD:
            case BLACK_JACK:
                if(Stream.of(blackJackBetInfoMap).anyMatch(stringBlackJackBetInfoEntry -> Integer.valueOf(stringBlackJackBetInfoEntry.getKey())==userId)){
                    blackJackBetInfoMap.remove(String.valueOf(userId));
                }
                blackJackBetInfoMap.put(String.valueOf(userId),gson.fromJson(gson.toJson(betInfo),BlackJackBetInfo.class));
                break;

            case RUSSIAN_ROULETTE:
                // Roulette bets are stored only when a roulette map was supplied; with null the
                // bet is skipped without error.
                if(russianBetInfoMap != null) {
                    if (Stream.of(russianBetInfoMap).anyMatch(stringRussianBetResponseEntry -> Integer.valueOf(stringRussianBetResponseEntry.getKey()) == userId)) {
                        russianBetInfoMap.remove(String.valueOf(userId));
                    }
                    russianBetInfoMap.put(String.valueOf(userId), gson.fromJson(gson.toJson(betInfo), RussianBetResponse.class));
                }
                break;
        }
    }

    /**
     * Flappy bird bets go into their own typed map as FlappyBirdBetInfo, replacing the user's
     * previous entry, using the shared Gson instance for the JSON round trip.
     */
    public static void parserBetDataToMapOfFlappyBird(int userId, Object betInfo, Map<String, FlappyBirdBetInfo> blackJackBetInfoMap){


        if(Stream.of(blackJackBetInfoMap).anyMatch(stringBlackJackBetInfoEntry -> Integer.valueOf(stringBlackJackBetInfoEntry.getKey())==userId)){
            blackJackBetInfoMap.remove(String.valueOf(userId));
        }
        blackJackBetInfoMap.put(String.valueOf(userId),GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(betInfo),FlappyBirdBetInfo.class));


    }

        /**
         * Single-map storage: the game type picks the value class (dice, blackjack, baijiale,
         * roulette or happy bull) and the entry is stored under the user id string; unlisted types
         * store nothing. A fresh Gson is built here instead of the shared GsonUtils instance, so
         * any settings on that instance do not apply.
         */
        public static void parserBetDataToMap(GameType gameType, int userId, Object betInfo, Map<String, Object> betInfoMap){
        Gson gson = new Gson();
        switch (gameType){
            case DICE:

                if(Stream.of(betInfoMap).anyMatch(stringDiceBetInfoEntry -> Integer.valueOf(stringDiceBetInfoEntry.getKey())==userId)){
                    betInfoMap.remove(String.valueOf(userId));
                }
                betInfoMap.put(String.valueOf(userId),gson.fromJson(gson.toJson(betInfo),DiceBetInfo.class));
                break;

            case BLACK_JACK:
                if(Stream.of(betInfoMap).anyMatch(stringBlackJackBetInfoEntry -> Integer.valueOf(stringBlackJackBetInfoEntry.getKey())==userId)){
                    betInfoMap.remove(String.valueOf(userId));
                }
                betInfoMap.put(String.valueOf(userId),gson.fromJson(gson.toJson(betInfo),BlackJackBetInfo.class));
                break;

            case BAIJIALE:
                if(Stream.of(betInfoMap).anyMatch(stringBlackJackBetInfoEntry -> Integer.valueOf(stringBlackJackBetInfoEntry.getKey())==userId)){
                    betInfoMap.remove(String.valueOf(userId));
                }
                betInfoMap.put(String.valueOf(userId),gson.fromJson(gson.toJson(betInfo),BaijialeBetInfo.class));
                break;
            case RUSSIAN_ROULETTE:
                if(Stream.of(betInfoMap).anyMatch(stringRussianBetResponseEntry -> Integer.valueOf(stringRussianBetResponseEntry.getKey())==userId)){
                    betInfoMap.remove(String.valueOf(userId));
                }
                betInfoMap.put(String.valueOf(userId),gson.fromJson(gson.toJson(betInfo),RussianBetResponse.class));
                break;
            case HAPPY_BULL:
                if(Stream.of(betInfoMap).anyMatch(stringBlackJackBetInfoEntry -> Integer.valueOf(stringBlackJackBetInfoEntry.getKey())==userId)){
                    betInfoMap.remove(String.valueOf(userId));
                }
                betInfoMap.put(String.valueOf(userId),gson.fromJson(gson.toJson(betInfo),HappyBullBetInfo.class));
                break;
        }
    }

    /**
     * True only when the seat list and bet map are both non-null and non-empty and every seated
     * user id appears as a key; extra keys for unseated users do not make it false. For example,
     * seats 3 and 5 with keys "3" and "5" give true, while key "3" alone gives false. Game types
     * other than DICE and BLACK_JACK always give false.
     */
    public static boolean isAllUserBet(GameType gameType, Map<String , DiceBetInfo> betDataMap, Map<String, BlackJackBetInfo> blackJackBetInfoMap, List<SeatUser> seatUserList){
        switch (gameType) {
            case DICE:
                return seatUserList != null && betDataMap != null && !seatUserList.isEmpty() && !betDataMap.isEmpty() && Stream.of(seatUserList).allMatch(seatUser -> Stream.of(betDataMap).anyMatch(stringBettingResponseEntry -> seatUser.getUserId()== Integer.valueOf(stringBettingResponseEntry.getKey())));

            case BLACK_JACK:
                return seatUserList != null && blackJackBetInfoMap != null && !seatUserList.isEmpty() && !blackJackBetInfoMap.isEmpty() && Stream.of(seatUserList).allMatch(seatUser -> Stream.of(blackJackBetInfoMap).anyMatch(stringBettingResponseEntry -> seatUser.getUserId()==Integer.valueOf(stringBettingResponseEntry.getKey())));
        }
        return false;
    }

   /**
    * An empty or null seat list or bet map gives false, so a room with no seated users never
    * counts as everyone having bet.
    */
   public static boolean isAllUserBet(GameType gameType, Map<String , Object> betDataMap,List<SeatUser> seatUserList){

       return seatUserList != null && betDataMap != null && !seatUserList.isEmpty() && !betDataMap.isEmpty() && Stream.of(seatUserList).allMatch(seatUser -> Stream.of(betDataMap).anyMatch(stringBettingResponseEntry -> seatUser.getUserId()== Integer.valueOf(stringBettingResponseEntry.getKey())));

    }

    /**
     * True when the user id appears as a key in the map for the game type; a null map, or any game
     * type other than DICE or BLACK_JACK, gives false.
     */
    public static boolean isUserBet(GameType gameType, int userId, Map<String , DiceBetInfo> betDataMap, Map<String, BlackJackBetInfo> blackJackBetInfoMap){
        switch (gameType) {
            case DICE:
                return betDataMap != null && Stream.of(betDataMap).anyMatch(stringBettingResponseEntry -> userId == Integer.valueOf(stringBettingResponseEntry.getKey()));

            case BLACK_JACK:
                return blackJackBetInfoMap != null  && Stream.of(blackJackBetInfoMap).anyMatch(stringBettingResponseEntry -> userId == Integer.valueOf(stringBettingResponseEntry.getKey()));
        }
        return false;
    }

    public static boolean isUserBet(int userId, Map<String , Object> betDataMap){
        return betDataMap != null && Stream.of(betDataMap).anyMatch(stringBettingResponseEntry -> userId == Integer.valueOf(stringBettingResponseEntry.getKey()));

    }

    /**
     * The current user may bet only when their character type is not PLAYER, they are in the seat
     * list, and they have no entry yet in the map for the game type; a null map counts as no bet.
     * DICE, RUSSIAN_ROULETTE and BAIJIALE look in the dice map, FLAPPY_BIRD and BLACK_JACK in the
     * blackjack map, and every other type returns false.
     */
    public static boolean canBet(GameType gameType, UserLiveCharacterType characterType, List<SeatUser> seatUserList, User currentUser, Map<String , DiceBetInfo> diceBetInfoMap, Map<String, BlackJackBetInfo> blackJackBetInfoMap){
        if(characterType != UserLiveCharacterType.PLAYER && seatUserList != null && currentUser != null && Stream.of(seatUserList).anyMatch(seatUser -> seatUser.getUserId()==currentUser.getUserId())){
            switch (gameType) {
                case DICE:
                case RUSSIAN_ROULETTE:
                    return diceBetInfoMap == null || Stream.of(diceBetInfoMap).noneMatch(stringBettingResponseEntry -> currentUser.getUserId() == Integer.valueOf(stringBettingResponseEntry.getKey()));

                case FLAPPY_BIRD:
                case BLACK_JACK:
                    return blackJackBetInfoMap == null || Stream.of(blackJackBetInfoMap).noneMatch(stringBettingResponseEntry -> currentUser.getUserId() == Integer.valueOf(stringBettingResponseEntry.getKey()));

                case BAIJIALE:
                    return diceBetInfoMap == null || Stream.of(diceBetInfoMap).noneMatch(stringBettingResponseEntry -> currentUser.getUserId() == Integer.valueOf(stringBettingResponseEntry.getKey()));
            }
        }

        return false;
    }

    /**
     * Single-map version of the same rule: not PLAYER, seated, and no key matching the current
     * user's id.
     */
    public static boolean canBet(UserLiveCharacterType characterType, List<SeatUser> seatUserList, User currentUser, Map<String , Object> betDataMap){
        return characterType != UserLiveCharacterType.PLAYER && seatUserList != null && currentUser != null && Stream.of(seatUserList).anyMatch(seatUser -> seatUser.getUserId() == currentUser.getUserId()) && (betDataMap == null || Stream.of(betDataMap).noneMatch(stringBettingResponseEntry -> currentUser.getUserId() == Integer.valueOf(stringBettingResponseEntry.getKey())));

    }

    /**
     * Applies the same seat test as canBet without looking at bets; a PLAYER character type gives
     * false even when the user id is in the seat list.
     */
    public static boolean isOnSeat(UserLiveCharacterType characterType, List<SeatUser> seatUserList, User currentUser){
        return characterType != UserLiveCharacterType.PLAYER && seatUserList != null && currentUser != null && Stream.of(seatUserList).anyMatch(seatUser -> seatUser.getUserId()==currentUser.getUserId());
    }
}
