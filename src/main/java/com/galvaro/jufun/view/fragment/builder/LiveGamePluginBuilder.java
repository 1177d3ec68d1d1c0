/*
 * Turns a game id into the matching live game fragment and packs that fragment's start arguments
 * into a fresh Bundle under the key constants declared here. Two build overloads switch on
 * GameType.valueOfFromCode: one starts from a RoomInfoResponse, the other from an
 * EnterGameResponse plus room and owner details. Two more build overloads go straight to the
 * hundred bull and luck fruit fragments with their own response types. Every helper follows the
 * same order: create the fragment, fill a new Bundle, call setArguments, return it. Whatever reads
 * these arguments has to use these same key constants.
 */
package com.galvaro.jufun.view.fragment.builder;

import android.os.Bundle;

import com.galvaro.jufun.data.api.response.EnterGameHundredResponse;
import com.galvaro.jufun.data.api.response.EnterGameLuckFruitResponse;
import com.galvaro.jufun.data.api.socket.response.EnterGameResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.game.happyBull.LiveHappyBullGameFragment;
import com.galvaro.jufun.game.hundredBull.LiveHundredBullGameFragment;
import com.galvaro.jufun.game.luckFruit.LiveMegabucksGameFragment;
import com.galvaro.jufun.game.texasHoldem.view.LiveGameTexasFragment;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.view.fragment.BaseLiveGameFragment;
import com.galvaro.jufun.view.fragment.LiveBetGamePluginFragment;
import com.galvaro.jufun.view.fragment.LiveGameFragment;

/**
 * 游戏工厂类
 */

public class LiveGamePluginBuilder {

    /**
     * These are the Bundle keys shared by all helpers below; the String value, not the constant
     * name, is what lands in the Bundle, so readers should go through these constants.
     */
    public static final String EXTRA_KEY_ROOM_OWNER_ID = "roomOwnerId";
    /**
     * Holds an EnterGameResponse and is written only by the helpers that take one.
     */
    public static final String EXTRA_KEY_ENTER_GAME = "extra_key_enter_game";
    public static final String EXTRA_KEY_ROOM_ID = "roomId";
    public static final String EXTRA_KEY_USER_LIVE_CHARACTER_TYPE = "userLiveCharacterType";
    public static final String EXTRA_KEY_IS_PRIVATE_LIVE = "isPrivateLive";
    /**
     * Holds the serialized RoomInfoResponse and is written only by helpers that start from a room
     * info response.
     */
    public static final String EXTRA_KEY_ROOM_INFO = "extra_key_seat_datas";
    /**
     * Holds the EnterGameHundredResponse or EnterGameLuckFruitResponse passed to the two dedicated
     * build overloads.
     */
    public static final String EXTRA_KEY_OWNER_INFO = "extra_key_owner_info";
    public static final String EXTRA_KEY_ROOM_OWNER_NICK = "roomOwnerNick";
    public static final String EXTRA_KEY_ROOM_OWNER_AVATAR = "roomOwnerAvatar";
    /**
     * Written only for hundred bull and luck fruit fragments, either from currentGameId or from
     * response.getGameId().
     */
    public static final String EXTRA_KEY_CURRENT_GAME_ID = "currentGameId";

    /**
     * 根据房间信息返回游戏的frag
     */
    public static BaseLiveGameFragment build(RoomInfoResponse response,
            UserLiveCharacterType userLiveCharacterType, int roomOwnerId, boolean isPrivate) {
        BaseLiveGameFragment liveGameBaseView = null;
        // The response's game id is mapped to a GameType; if valueOfFromCode returns null, the
        // switch throws NullPointerException, because a Java enum switch does not accept null.
        GameType gameType = GameType.valueOfFromCode(response.getGameId());
        switch (gameType) {
            // These three game types share one fragment class, LiveGameFragment.
            case DICE:
            case BLACK_JACK:
            case RUSSIAN_ROULETTE:
                // The room info response, owner id and privacy flag are passed on unchanged; each
                // case only picks which helper builds the Bundle.
                liveGameBaseView = getCallingOldGameFragment(response, userLiveCharacterType, roomOwnerId, isPrivate);
                break;
            case TEXAS_HOLDEM:
                liveGameBaseView = getCallingTexasGameFragment(response, userLiveCharacterType, roomOwnerId, isPrivate);
                break;
            case BAIJIALE:
                liveGameBaseView = getCallingLiveBetGamePluginFragment(response, userLiveCharacterType, roomOwnerId, isPrivate);
                break;
            case HAPPY_BULL:
                liveGameBaseView = getCallingHappyBullGameFragment(response, userLiveCharacterType, roomOwnerId, isPrivate);
                break;
            case HUNDRED_BULL:
                // On this path hundred bull and luck fruit take their room id and current game id
                // from the response, since no separate values are passed in.
                liveGameBaseView = getCallingHundredBullGameFragment(response, userLiveCharacterType, roomOwnerId, isPrivate);
                break;
            case LUCK_FRUIT:
                liveGameBaseView = getCallingLuckFruitGameFragment(response, userLiveCharacterType, roomOwnerId, isPrivate);
                break;
            // Any other type leaves the result null, so callers must check it before using the
            // fragment.
            default:
                break;
        }
        return liveGameBaseView;

    }

    /**
     * 根据应答返回游戏的frag
     * @param enterGame
     */
    public static BaseLiveGameFragment build(String roomId,
            UserLiveCharacterType userLiveCharacterType, int roomOwnerId, String roomOwnerNick, String roomOwnerAvatar, EnterGameResponse enterGame, boolean isPrivate) {
        BaseLiveGameFragment liveGameBaseView = null;
        // Same mapping as the room info overload, but driven by the id in the enter game response.
        GameType gameType = GameType.valueOfFromCode(enterGame.getGameId());
        switch (gameType) {
            case DICE:
            case BLACK_JACK:
            case RUSSIAN_ROULETTE:
                // The caller's room id, nick and avatar are forwarded as given, because this path
                // does not read them from a room info object.
                liveGameBaseView = getCallingOldGameFragment(roomId, userLiveCharacterType, roomOwnerId, roomOwnerNick, roomOwnerAvatar, enterGame, isPrivate);
                break;
            case TEXAS_HOLDEM:
                liveGameBaseView = getCallingTexasGameFragment(roomId, userLiveCharacterType, roomOwnerId, roomOwnerNick, roomOwnerAvatar, enterGame, isPrivate);
                break;
            case BAIJIALE:
                liveGameBaseView = getCallingLiveBetGamePluginFragment(roomId, userLiveCharacterType, roomOwnerId, roomOwnerNick, roomOwnerAvatar, enterGame, isPrivate);
                break;
            case HAPPY_BULL:
                liveGameBaseView = getCallingHappyBullGameFragment(roomId, userLiveCharacterType, roomOwnerId, roomOwnerNick, roomOwnerAvatar, enterGame, isPrivate);
                break;
            // HUNDRED_BULL and LUCK_FRUIT have no case on this path and fall here, returning null;
            // the overloads below that take their own response types build those two.
            default:
                break;
        }
        return liveGameBaseView;
    }


    /**
     * Skips the GameType switch and always builds a hundred bull fragment, whatever currentGameId
     * holds.
     */
    public static BaseLiveGameFragment build(String roomId, int currentGameId, int roomOwnerId,
            UserLiveCharacterType userLiveCharacterType, boolean isPrivate,
            EnterGameHundredResponse enterGameHundredResponse) {
        return getCallingHundredBullGameFragment(roomId, currentGameId, roomOwnerId,
                userLiveCharacterType, isPrivate, enterGameHundredResponse);
    }

    /**
     * Likewise always builds a luck fruit fragment, with no check of currentGameId.
     */
    public static BaseLiveGameFragment build(String roomId, int currentGameId, int roomOwnerId,
            UserLiveCharacterType userLiveCharacterType, boolean isPrivate,
            EnterGameLuckFruitResponse luckFruitResponse) {
        return getCallingLuckFruitGameFragment(roomId, currentGameId, roomOwnerId,
                userLiveCharacterType, isPrivate, luckFruitResponse);
    }

    private static BaseLiveGameFragment getCallingHappyBullGameFragment(RoomInfoResponse response,
            UserLiveCharacterType userLiveCharacterType, int roomOwnerId, boolean isPrivate) {
        BaseLiveGameFragment liveGameFragment = new LiveHappyBullGameFragment();
        Bundle bundle = new Bundle();
        // On the room info path the owner nick and avatar come from the response itself, and no
        // separate room id is written.
        bundle.putSerializable(EXTRA_KEY_ROOM_INFO, response);
        bundle.putInt(EXTRA_KEY_ROOM_OWNER_ID, roomOwnerId);
        bundle.putString(EXTRA_KEY_ROOM_OWNER_NICK, response.getRoomOwnerNick());
        bundle.putString(EXTRA_KEY_ROOM_OWNER_AVATAR, response.getRoomOwnerAvatar());
        bundle.putString(EXTRA_KEY_USER_LIVE_CHARACTER_TYPE, userLiveCharacterType.name());
        bundle.putBoolean(EXTRA_KEY_IS_PRIVATE_LIVE, isPrivate);
        // Arguments are attached before the fragment is returned, so the caller gets a fragment
        // already carrying its Bundle; a new Bundle per call means two fragments never share one.
        liveGameFragment.setArguments(bundle);
        return liveGameFragment;
    }

    private static BaseLiveGameFragment getCallingLiveBetGamePluginFragment(
            RoomInfoResponse response, UserLiveCharacterType userLiveCharacterType, int roomOwnerId,
            boolean isPrivate) {
        // Same Bundle layout as the happy bull room info helper; only the fragment class differs.
        BaseLiveGameFragment liveGameFragment = new LiveBetGamePluginFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_KEY_ROOM_INFO, response);
        bundle.putInt(EXTRA_KEY_ROOM_OWNER_ID, roomOwnerId);
        bundle.putString(EXTRA_KEY_ROOM_OWNER_NICK, response.getRoomOwnerNick());
        bundle.putString(EXTRA_KEY_ROOM_OWNER_AVATAR, response.getRoomOwnerAvatar());
        bundle.putString(EXTRA_KEY_USER_LIVE_CHARACTER_TYPE, userLiveCharacterType.name());
        bundle.putBoolean(EXTRA_KEY_IS_PRIVATE_LIVE, isPrivate);
        liveGameFragment.setArguments(bundle);
        return liveGameFragment;
    }

    /**
     * Overload resolution picks this variant for the enter game build overload.
     */
    private static BaseLiveGameFragment getCallingLiveBetGamePluginFragment(String roomId,
            UserLiveCharacterType userLiveCharacterType, int roomOwnerId, String roomOwnerNick,
            String roomOwnerAvatar, EnterGameResponse enterGameResponse, boolean isPrivate) {
        BaseLiveGameFragment liveGameFragment = new LiveBetGamePluginFragment();
        Bundle bundle = new Bundle();
        // On the enter game path nick and avatar come from the caller, and the room id and
        // EnterGameResponse are written instead of a room info object.
        bundle.putInt(EXTRA_KEY_ROOM_OWNER_ID, roomOwnerId);
        bundle.putString(EXTRA_KEY_ROOM_OWNER_NICK, roomOwnerNick);
        bundle.putString(EXTRA_KEY_ROOM_OWNER_AVATAR, roomOwnerAvatar);
        bundle.putSerializable(EXTRA_KEY_ENTER_GAME, enterGameResponse);
        bundle.putString(EXTRA_KEY_ROOM_ID, roomId);
        bundle.putString(EXTRA_KEY_USER_LIVE_CHARACTER_TYPE, userLiveCharacterType.name());
        bundle.putBoolean(EXTRA_KEY_IS_PRIVATE_LIVE, isPrivate);
        liveGameFragment.setArguments(bundle);
        return liveGameFragment;
    }

    private static BaseLiveGameFragment getCallingHappyBullGameFragment(
            String roomId, UserLiveCharacterType userLiveCharacterType, int roomOwnerId,
            String roomOwnerNick, String roomOwnerAvatar, EnterGameResponse enterGameResponse,
            boolean isPrivate) {
        // Same layout as the enter game bet plugin helper, but with a happy bull fragment.
        BaseLiveGameFragment liveGameFragment = new LiveHappyBullGameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_ROOM_OWNER_ID, roomOwnerId);
        bundle.putString(EXTRA_KEY_ROOM_OWNER_NICK, roomOwnerNick);
        bundle.putString(EXTRA_KEY_ROOM_OWNER_AVATAR, roomOwnerAvatar);
        bundle.putSerializable(EXTRA_KEY_ENTER_GAME, enterGameResponse);
        bundle.putString(EXTRA_KEY_ROOM_ID, roomId);
        bundle.putString(EXTRA_KEY_USER_LIVE_CHARACTER_TYPE, userLiveCharacterType.name());
        bundle.putBoolean(EXTRA_KEY_IS_PRIVATE_LIVE, isPrivate);
        liveGameFragment.setArguments(bundle);
        return liveGameFragment;
    }

    /**
     * Public, unlike most helpers, so other classes can build this fragment directly without going
     * through the GameType switch.
     */
    public static BaseLiveGameFragment getCallingOldGameFragment(
            RoomInfoResponse response, UserLiveCharacterType userLiveCharacterType, int roomOwnerId,
            boolean isPrivate) {
        BaseLiveGameFragment liveGameFragment = new LiveGameFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_KEY_ROOM_INFO, response);
        bundle.putInt(EXTRA_KEY_ROOM_OWNER_ID, roomOwnerId);
        bundle.putString(EXTRA_KEY_ROOM_OWNER_NICK, response.getRoomOwnerNick());
        bundle.putString(EXTRA_KEY_ROOM_OWNER_AVATAR, response.getRoomOwnerAvatar());
        bundle.putString(EXTRA_KEY_USER_LIVE_CHARACTER_TYPE, userLiveCharacterType.name());
        bundle.putBoolean(EXTRA_KEY_IS_PRIVATE_LIVE, isPrivate);
        liveGameFragment.setArguments(bundle);
        return liveGameFragment;
    }

    /**
     * Enter game counterpart of the method above, writing the same key set as the other enter game
     * helpers.
     */
    public static BaseLiveGameFragment getCallingOldGameFragment(String roomId,
            UserLiveCharacterType userLiveCharacterType, int roomOwnerId, String roomOwnerNick,
            String roomOwnerAvatar, EnterGameResponse enterGameResponse, boolean isPrivate) {
        BaseLiveGameFragment liveGameFragment = new LiveGameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_ROOM_OWNER_ID, roomOwnerId);
        bundle.putString(EXTRA_KEY_ROOM_OWNER_NICK, roomOwnerNick);
        bundle.putString(EXTRA_KEY_ROOM_OWNER_AVATAR, roomOwnerAvatar);
        bundle.putSerializable(EXTRA_KEY_ENTER_GAME, enterGameResponse);
        bundle.putString(EXTRA_KEY_ROOM_ID, roomId);
        bundle.putString(EXTRA_KEY_USER_LIVE_CHARACTER_TYPE, userLiveCharacterType.name());
        bundle.putBoolean(EXTRA_KEY_IS_PRIVATE_LIVE, isPrivate);
        liveGameFragment.setArguments(bundle);
        return liveGameFragment;
    }

    public static BaseLiveGameFragment getCallingTexasGameFragment(RoomInfoResponse response,
            UserLiveCharacterType userLiveCharacterType, int roomOwnerId, boolean isPrivate) {
        // Declared as the concrete Texas type but returned as BaseLiveGameFragment; the Bundle
        // matches the other room info helpers.
        LiveGameTexasFragment liveGameFragment = new LiveGameTexasFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_KEY_ROOM_INFO, response);
        bundle.putInt(EXTRA_KEY_ROOM_OWNER_ID, roomOwnerId);
        bundle.putString(EXTRA_KEY_ROOM_OWNER_NICK, response.getRoomOwnerNick());
        bundle.putString(EXTRA_KEY_ROOM_OWNER_AVATAR, response.getRoomOwnerAvatar());
        bundle.putString(EXTRA_KEY_USER_LIVE_CHARACTER_TYPE, userLiveCharacterType.name());
        bundle.putBoolean(EXTRA_KEY_IS_PRIVATE_LIVE, isPrivate);
        liveGameFragment.setArguments(bundle);
        return liveGameFragment;
    }

    /**
     * Public enter game variant for Texas hold'em, with the same keys as the other enter game
     * helpers.
     */
    public static BaseLiveGameFragment getCallingTexasGameFragment(String roomId,
            UserLiveCharacterType userLiveCharacterType, int roomOwnerId, String roomOwnerNick,
            String roomOwnerAvatar, EnterGameResponse enterGameResponse, boolean isPrivate) {
        LiveGameTexasFragment liveGameFragment = new LiveGameTexasFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_ROOM_OWNER_ID, roomOwnerId);
        bundle.putString(EXTRA_KEY_ROOM_OWNER_NICK, roomOwnerNick);
        bundle.putString(EXTRA_KEY_ROOM_OWNER_AVATAR, roomOwnerAvatar);
        bundle.putSerializable(EXTRA_KEY_ENTER_GAME, enterGameResponse);
        bundle.putString(EXTRA_KEY_ROOM_ID, roomId);
        bundle.putString(EXTRA_KEY_USER_LIVE_CHARACTER_TYPE, userLiveCharacterType.name());
        bundle.putBoolean(EXTRA_KEY_IS_PRIVATE_LIVE, isPrivate);
        liveGameFragment.setArguments(bundle);
        return liveGameFragment;
    }

    /**
     * The hundred bull layout differs from the others: room id and current game id are written
     * explicitly, no owner nick or avatar is written, and the enter response goes under
     * EXTRA_KEY_OWNER_INFO.
     */
    private static BaseLiveGameFragment getCallingHundredBullGameFragment(String roomId,
            int currentGameId, int roomOwnerId, UserLiveCharacterType userLiveCharacterType,
            boolean isPrivate, EnterGameHundredResponse enterGameHundredResponse) {
        BaseLiveGameFragment liveGameFragment = new LiveHundredBullGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_ROOM_ID, roomId);
        bundle.putInt(EXTRA_KEY_CURRENT_GAME_ID, currentGameId);
        bundle.putInt(EXTRA_KEY_ROOM_OWNER_ID, roomOwnerId);
        // The role is stored by enum name, as in every helper here, so readers must rebuild it
        // with that same constant name.
        bundle.putString(EXTRA_KEY_USER_LIVE_CHARACTER_TYPE, userLiveCharacterType.name());
        bundle.putBoolean(EXTRA_KEY_IS_PRIVATE_LIVE, isPrivate);
        // putSerializable takes a Serializable, so EnterGameHundredResponse has to implement it
        // for this line to compile.
        bundle.putSerializable(EXTRA_KEY_OWNER_INFO, enterGameHundredResponse);
        liveGameFragment.setArguments(bundle);
        return liveGameFragment;
    }

    /**
     * Same key set as the hundred bull helper above, with the luck fruit response under
     * EXTRA_KEY_OWNER_INFO.
     */
    private static BaseLiveGameFragment getCallingLuckFruitGameFragment(String roomId,
            int currentGameId, int roomOwnerId, UserLiveCharacterType userLiveCharacterType,
            boolean isPrivate, EnterGameLuckFruitResponse luckFruitResponse) {
        BaseLiveGameFragment liveGameFragment = new LiveMegabucksGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_ROOM_ID, roomId);
        bundle.putInt(EXTRA_KEY_CURRENT_GAME_ID, currentGameId);
        bundle.putInt(EXTRA_KEY_ROOM_OWNER_ID, roomOwnerId);
        bundle.putString(EXTRA_KEY_USER_LIVE_CHARACTER_TYPE, userLiveCharacterType.name());
        bundle.putBoolean(EXTRA_KEY_IS_PRIVATE_LIVE, isPrivate);
        bundle.putSerializable(EXTRA_KEY_OWNER_INFO, luckFruitResponse);
        liveGameFragment.setArguments(bundle);
        return liveGameFragment;
    }

    private static BaseLiveGameFragment getCallingHundredBullGameFragment(
            RoomInfoResponse response, UserLiveCharacterType userLiveCharacterType, int roomOwnerId,
            boolean isPrivate) {
        BaseLiveGameFragment liveGameFragment = new LiveHundredBullGameFragment();
        Bundle bundle = new Bundle();
        // Room id and current game id are copied out of the response so the fragment finds them
        // under the same keys as on the dedicated build path; for example, a response whose id
        // maps to HUNDRED_BULL yields roomId = response.getRoomId() and currentGameId =
        // response.getGameId().
        bundle.putString(EXTRA_KEY_ROOM_ID, response.getRoomId());
        bundle.putInt(EXTRA_KEY_CURRENT_GAME_ID, response.getGameId());
        bundle.putInt(EXTRA_KEY_ROOM_OWNER_ID, roomOwnerId);
        bundle.putString(EXTRA_KEY_USER_LIVE_CHARACTER_TYPE, userLiveCharacterType.name());
        bundle.putBoolean(EXTRA_KEY_IS_PRIVATE_LIVE, isPrivate);
        // Unlike the dedicated path, the whole room info goes under EXTRA_KEY_ROOM_INFO and
        // EXTRA_KEY_OWNER_INFO stays unset.
        bundle.putSerializable(EXTRA_KEY_ROOM_INFO, response);
        liveGameFragment.setArguments(bundle);
        return liveGameFragment;
    }

    private static BaseLiveGameFragment getCallingLuckFruitGameFragment(
            RoomInfoResponse response, UserLiveCharacterType userLiveCharacterType, int roomOwnerId,
            boolean isPrivate) {
        BaseLiveGameFragment liveGameFragment = new LiveMegabucksGameFragment();
        Bundle bundle = new Bundle();
        // Same derivation as the hundred bull room info helper: room id and game id are both taken
        // from the response.
        bundle.putString(EXTRA_KEY_ROOM_ID, response.getRoomId());
        bundle.putInt(EXTRA_KEY_CURRENT_GAME_ID, response.getGameId());
        bundle.putInt(EXTRA_KEY_ROOM_OWNER_ID, roomOwnerId);
        bundle.putString(EXTRA_KEY_USER_LIVE_CHARACTER_TYPE, userLiveCharacterType.name());
        bundle.putBoolean(EXTRA_KEY_IS_PRIVATE_LIVE, isPrivate);
        // Here the room info response takes the place of the luck fruit response, so
        // EXTRA_KEY_OWNER_INFO is absent on this path.
        bundle.putSerializable(EXTRA_KEY_ROOM_INFO, response);
        liveGameFragment.setArguments(bundle);
        return liveGameFragment;
    }
}
