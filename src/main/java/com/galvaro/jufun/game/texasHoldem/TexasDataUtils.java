/*
 * Keeps a map of per-user bet info in step with the users who are seated, with each user id stored
 * as a decimal string key. Room info is turned into map entries by parserBetDataToMap, and
 * checkBetInfoDataMap then drops entries for users who have no seat. checkBettingResponseArray
 * removes pending betting responses in the same way, and isUserBet and isOnGame answer lookups
 * against these collections. Every key must parse as an integer, or Integer.valueOf throws
 * NumberFormatException.
 */
package com.galvaro.jufun.game.texasHoldem;

import android.util.SparseArray;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.request.BlackJackBetInfo;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.live.UserLiveCharacterType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * com.galvaro.jufun.game.texasHoldem
 *
 * @desc 投注筹码数据处理工具
 */
public class TexasDataUtils {


    //房间信息数据parser
    public static void parserRoomInfoBetData(RoomInfoResponse roomInfoResponse,
                                             Map<String, BlackJackBetInfo> blackJackBetInfoMap,
                                             List<SeatUser> seatUserList) {
        // Each room entry key is parsed to an int user id and passed on; later entries for the
        // same user replace earlier ones.
        Stream.of(roomInfoResponse.getBetInfoMap()).forEach(value -> {
            parserBetDataToMap(Integer.valueOf(value.getKey()), value.getValue(), blackJackBetInfoMap);
        });

        checkBetInfoDataMap(seatUserList, blackJackBetInfoMap);
    }

    //检查投注Map
    public static void checkBetInfoDataMap(List<SeatUser> seatUserList, Map<String, BlackJackBetInfo> blackJackBetInfoMap) {
        // The keys are copied into a list first, so entries can be removed from the map without
        // changing it while it is being streamed.
        List<String> blackJackBetUserIds = Stream.of(blackJackBetInfoMap).map(value -> value.getKey()).collect(Collectors.toList());
        Stream.of(blackJackBetUserIds).forEach(userId -> {
            if (Stream.of(seatUserList).noneMatch(seatUser -> seatUser.getUserId() == Integer.valueOf(userId))) {
                blackJackBetInfoMap.remove(userId);
            }
        });
    }

    //移除不在座位上或已有投注信息的用户的投注响应
    public static void checkBettingResponseArray(List<SeatUser> seatUserList, SparseArray<BettingResponse> bettingResponseSparseArray,
                                                 Map<String, BlackJackBetInfo> blackJackBetInfoMap) {

        // User ids are collected here and removed after the loop, because removing entries inside
        // the loop would shift the indices valueAt reads.
        List<Integer> userIdsToRemove = new ArrayList<>();

        for (int i = 0; i < bettingResponseSparseArray.size(); i++) {
            int userId = bettingResponseSparseArray.valueAt(i).getFromUserId();
            if (Stream.of(seatUserList).noneMatch(value -> value.getUserId() == userId)) {
                userIdsToRemove.add(userId);
            }

            // A sender with a seat but with bet info already in the map is also dropped, so only
            // seated users who have not yet bet keep a response.
            if (Stream.of(blackJackBetInfoMap).anyMatch(blackJackBetInfoEntry -> Integer.valueOf(blackJackBetInfoEntry.getKey()) == userId)) {
                userIdsToRemove.add(userId);
            }
        }

        // SparseArray.remove works by key, so it removes only an entry whose key equals the
        // sender's user id; an id that was added twice or is absent is a no-op.
        Stream.of(userIdsToRemove).forEach(value -> bettingResponseSparseArray.remove(value));
    }


    //特殊类型的数据parser
    public static void parserBetDataToMap(int userId, Object betData, Map<String, BlackJackBetInfo> blackJackBetInfoMap) {
        // Serialising betData to JSON and parsing it back turns a generic parsed value, such as a
        // map, into a BlackJackBetInfo.
        Gson gson = new Gson();
        if (Stream.of(blackJackBetInfoMap).anyMatch(value -> Integer.valueOf(value.getKey()) == userId)) {
            blackJackBetInfoMap.remove(String.valueOf(userId));
        }

        // The key is the decimal form of the id, so user 42 is stored under "42".
        blackJackBetInfoMap.put(String.valueOf(userId), gson.fromJson(gson.toJson(betData), BlackJackBetInfo.class));
    }

    public static boolean isUserBet(int userId, Map<String, BlackJackBetInfo> blackJackBetInfoMap) {
        // A null map means no bets, so the result is false.
        return blackJackBetInfoMap != null &&
                Stream.of(blackJackBetInfoMap).anyMatch(blackJackBetInfoEntry -> userId == Integer.valueOf(blackJackBetInfoEntry.getKey()));
    }

    //是否上局
    public static boolean isOnGame(UserLiveCharacterType userLiveCharacterType,
                                   List<SeatUser> seatUserList,
                                   User currentUser) {
        // A PLAYER counts as in the game without a seat; any other type needs non-null lists and
        // the current user's id among the seats.
        return userLiveCharacterType == UserLiveCharacterType.PLAYER ||
                (seatUserList != null && currentUser != null &&
                        Stream.of(seatUserList).anyMatch(seatUser -> seatUser.getUserId() == currentUser.getUserId()));
    }
}
