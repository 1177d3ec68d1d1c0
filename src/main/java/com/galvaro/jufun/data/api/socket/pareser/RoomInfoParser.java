/*
 * Builds a full room snapshot through the Gson path. It reads the room id, seat list, per-user
 * data, user counts, owner details, game status and id, bet limits and card info. Lists and maps
 * are deserialized with Gson TypeTokens, and primitives are read one by one. The whole pass sits
 * in a try block, so a malformed field stops parsing without throwing to the caller.
 */
package com.galvaro.jufun.data.api.socket.pareser;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galvaro.jufun.data.api.socket.response.BlackJackCardInfo;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoUserData;
import com.galvaro.jufun.data.api.socket.response.SeatUser;

import java.util.List;
import java.util.Map;

public class RoomInfoParser extends BaseSocketResponseParser<RoomInfoResponse> {

    @Override
    RoomInfoResponse getResponseInstance() {
        return new RoomInfoResponse();
    }

    @Override
    protected void parser(JsonObject data, RoomInfoResponse r) {

    }

    @Override
    void parserMulti(JsonObject data, RoomInfoResponse r, Gson gson) {
        // Fields are set in order, so when a step fails, earlier fields stay filled and later ones
        // keep their defaults.
        try {
            if (data.getAsJsonPrimitive("rid") != null) {
                r.setRoomId(data.getAsJsonPrimitive("rid").getAsString());
            }
            if (data.getAsJsonArray("sl") != null) {
                List<SeatUser> seatUsers = gson.fromJson(data.getAsJsonArray("sl"), new TypeToken<List<SeatUser>>() {
                }.getType());
                r.setSeatUserList(seatUsers);
            }

            if (data.getAsJsonObject("users") != null) {
                // Keys of the "users" object become string map keys, e.g. {"3":{...}} gives key
                // "3" with a RoomInfoUserData value.
                Map<String, RoomInfoUserData> userData = gson.fromJson(data.getAsJsonObject("users"), new TypeToken<Map<String, RoomInfoUserData>>() {
                }.getType());
                r.setUsers(userData);
            }

            if (data.getAsJsonPrimitive("uc") != null) {
                r.setRoomUserCount(data.getAsJsonPrimitive("uc").getAsInt());
            }

            if (data.getAsJsonPrimitive("like_num") != null) {
                r.setLikeNum(data.getAsJsonPrimitive("like_num").getAsInt());
            }

            if (data.getAsJsonPrimitive("hisuc") != null) {
                // "hisuc" fills a count kept separately from the current "uc" count read above.
                r.setAllRoomUserNum(data.getAsJsonPrimitive("hisuc").getAsInt());
            }

            if (data.getAsJsonPrimitive("owner_id") != null) {
                r.setRoomOwnerId(data.getAsJsonPrimitive("owner_id").getAsInt());
            }
            if (data.getAsJsonPrimitive("owner_nick") != null) {
                r.setRoomOwnerNick(data.getAsJsonPrimitive("owner_nick").getAsString());
            }
            if (data.getAsJsonPrimitive("owner_avatar") != null) {
                r.setRoomOwnerAvatar(data.getAsJsonPrimitive("owner_avatar").getAsString());
            }

            if (data.getAsJsonPrimitive("owner_blue_diamond_num") != null) {
                r.setOwnerBlueDiamondNum(data.getAsJsonPrimitive("owner_blue_diamond_num").getAsInt());
            }
            if (data.getAsJsonPrimitive("gstatus") != null) {
                r.setGameStatus(data.getAsJsonPrimitive("gstatus").getAsInt());
            }

            if (data.getAsJsonPrimitive("gid") != null) {
                r.setGameId(data.getAsJsonPrimitive("gid").getAsInt());
            }

            if (data.getAsJsonObject("betinfos") != null) {
                // Values typed as Object get Gson's default shapes: numbers become Double and
                // nested objects become maps, e.g. {"1":500} maps "1" to 500.0.
                Map<String, Object> betInfoMap = gson.fromJson(data.getAsJsonObject("betinfos"), new TypeToken<Map<String, Object>>() {
                }.getType());
                r.setBetInfoMap(betInfoMap);
            }

            if (data.getAsJsonPrimitive("bet_lower") != null) {
                r.setBetLower(data.getAsJsonPrimitive("bet_lower").getAsInt());
            }
            if (data.getAsJsonPrimitive("bet_upper") != null) {
                r.setBetUpper(data.getAsJsonPrimitive("bet_upper").getAsInt());
            }

            if (data.getAsJsonPrimitive("player_coin_lower") != null) {
                r.setPlayerCoinLower(data.getAsJsonPrimitive("player_coin_lower").getAsInt());
            }

            if (data.getAsJsonObject("cardinfo") != null) {
                // Card info is also keyed by string, with each value deserialized into
                // BlackJackCardInfo.
                Map<String, BlackJackCardInfo> cardInfoMap = gson.fromJson(data.getAsJsonObject("cardinfo"), new TypeToken<Map<String, BlackJackCardInfo>>() {
                }.getType());
                r.setCardInfoMap(cardInfoMap);
            }
            if (data.getAsJsonPrimitive("is_assist") != null) {
                r.setIsAssist(data.getAsJsonPrimitive("is_assist").getAsInt());
            }

            if (data.getAsJsonPrimitive("is_perm_assist") != null) {
                r.setIsPermAssist(data.getAsJsonPrimitive("is_perm_assist").getAsInt());
            }
        } catch (Exception e) {
            // The exception is only printed; parserMulti then returns normally, and the base hands
            // back the partly filled response.
            e.printStackTrace();
        }
    }
}
