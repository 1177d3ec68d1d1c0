/*
 * Presenter for the game area of a live room. It receives dice, Russian roulette and blackjack
 * socket events through EventBus on the main thread, keeps the round's seat, bet, card and history
 * state in fields, and pushes each change to LiveGameView through updateSeats. A round runs in
 * this order: init reads the opening room state, seat and bet events fill the maps, and a result
 * event plays an animation, shows the result dialog and returns gameStatus to START_HOLD_SEAT.
 * init registers the presenter with EventBus, and detachView runs gameEnd before it unregisters.
 */
package com.galvaro.jufun.presenter;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.request.BlackJackBetInfo;
import com.galvaro.jufun.data.api.socket.request.DiceBetInfo;
import com.galvaro.jufun.data.api.socket.request.RussianBetResponse;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackAutoCardResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackBeginDealResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackCardInfo;
import com.galvaro.jufun.data.api.socket.response.BlackJackUserDoubleResponse;
import com.galvaro.jufun.data.api.socket.response.EnterGameResponse;
import com.galvaro.jufun.data.api.socket.response.GameResultResponse;
import com.galvaro.jufun.data.api.socket.response.GameTurnResponse;
import com.galvaro.jufun.data.api.socket.response.GameUserCallResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.event.AddSeatEvent;
import com.galvaro.jufun.event.BeginDealResponseEvent;
import com.galvaro.jufun.event.BetResponseEvent;
import com.galvaro.jufun.event.BettingResponseEvent;
import com.galvaro.jufun.event.BlackJackAutoCardEvent;
import com.galvaro.jufun.event.BlackJackUserDoubleEvent;
import com.galvaro.jufun.event.DiceBetHisResponseEvent;
import com.galvaro.jufun.event.GameCallEvent;
import com.galvaro.jufun.event.GameEndEvent;
import com.galvaro.jufun.event.GameResultAnimationEndEvent;
import com.galvaro.jufun.event.GameResultEvent;
import com.galvaro.jufun.event.GameTurnEvent;
import com.galvaro.jufun.event.KickSeatUserRequestEvent;
import com.galvaro.jufun.event.OwnerStopLiveEvent;
import com.galvaro.jufun.event.PreAddSeatEvent;
import com.galvaro.jufun.event.QueryLiveAccountResponseEvent;
import com.galvaro.jufun.event.RoomInfoEvent;
import com.galvaro.jufun.event.RussianEndEvent;
import com.galvaro.jufun.event.RussianStartEvent;
import com.galvaro.jufun.event.ShowDiceHistoryDialogEvent;
import com.galvaro.jufun.event.ShowDiceResultDialogEvent;
import com.galvaro.jufun.event.StopLiveEvent;
import com.galvaro.jufun.event.UnBettingResponseEvent;
import com.galvaro.jufun.game.BetDataUtils;
import com.galvaro.jufun.game.GameStatus;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.SoundHelper;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.FramesImageView;
import com.galvaro.jufun.view.customview.customDialog.BlackJackBetDialog;
import com.galvaro.jufun.view.customview.customDialog.CustomShareDialog;
import com.galvaro.jufun.view.customview.customDialog.DiceHistoryCenterDialog;
import com.galvaro.jufun.view.customview.customDialog.GameResultCenterDialog;
import com.galvaro.jufun.view.customview.game.dice.DiceBetDialog;
import com.galvaro.jufun.view.customview.game.dice.RussianBetDialog;
import com.galvaro.jufun.view.impl.LiveGameView;
import com.galvaro.jufun.view.toast.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most handlers read currentGameId through GameType.valueOfFromCode and branch on that type. The
 * bet maps are cleared in place rather than replaced, so the same instances that are handed to the
 * view stay current.
 */
public class LiveGameFragmentPresenter extends BasePresenter<LiveGameView> {
    /**
     * Target of every DataClient request this presenter sends. It comes from the room info when
     * that is present, otherwise from the intent's "roomId".
     */
    private String roomId;
    /**
     * Betting limits from the opening room state. They are only forwarded to the bet dialogs built
     * in showBet.
     */
    private int betLower;
    private int betUpper;
    private int playerCoinLower;
    /**
     * Used as a key into cardInfoMap and coinsMap, and to flag the dealer or owner in view calls.
     * Later room info with a non-empty owner nick overwrites it.
     */
    private int roomOwnerId;
    private String roomOwnerNick;
    private String roomOwnerAvatar;
    private boolean isPrivateLive;
    private User currentUser;
    /**
     * Keyed by user id as a String. The Russian roulette and blackjack maps below are keyed the
     * same way.
     */
    private Map<String, DiceBetInfo> diceBetInfoMap = new HashMap<>();
    private Map<String, RussianBetResponse> russianBetInfoMap = new HashMap<>();
    private Map<String, BlackJackBetInfo> blackJackBetInfoMap = new HashMap<>();
    /**
     * Snapshots of the last bet maps, written by betInfoPushToTemp and emptied by
     * clearTempBetData.
     */
    private Map<String, DiceBetInfo> tempDiceBetInfoMap = new HashMap<>();
    private Map<String, BlackJackBetInfo> tempBlackJackBetInfoMap = new HashMap<>();

    /**
     * Current seat order. Its index positions are the seat indexes passed to the blackjack turn
     * calls. gameEnd sets it to null, so readers null-check it or recreate it.
     */
    private List<SeatUser> seatUserList = new ArrayList<>();
    /**
     * Collects every non-empty seat list received, appended without removing duplicates.
     */
    private List<SeatUser> hisSeatUserList = new ArrayList<>();
    /**
     * Users with a bet in progress, keyed by user id. Entries are added on BettingResponseEvent
     * and removed on UnBettingResponseEvent or on the user's BetResponseEvent.
     */
    private SparseArray<BettingResponse> bettingResponseSparseArray = new SparseArray<>();
    /**
     * User id of the microphone holder, or -1 when there is none.
     */
    private int holdMicId = -1;
    /**
     * Game code of the running game, or -1 when no game is set. -1 is what gameEnd restores and
     * what several checks treat as "no game yet".
     */
    private int currentGameId = -1;
    private DiceBetDialog diceBetDialog;
    private BlackJackBetDialog blackJackBetDialog;
    private RussianBetDialog russianBetDialog;

    /**
     * Role of the local user. Room info can change it to ASSIST, but never when the role is
     * PLAYER.
     */
    private UserLiveCharacterType userLiveCharacterType;
    /**
     * Blackjack hands keyed by user id as a String. Each hand's card list is a comma-separated
     * string. It stays null until a deal or room info supplies one, and clearSeatGameData sets it
     * back to null.
     */
    private Map<String, BlackJackCardInfo> cardInfoMap;
    private GameResultCenterDialog diceResultCenterDialog;
    /**
     * Remembers whether the hold-mic control was last shown, so room info only calls
     * setHoldMicVisibility(VISIBLE) on a change from hidden to shown.
     */
    private int userShowSeatStatus = View.GONE;
    /**
     * STOP_SEAT is set when blackjack dealing starts and keeps showBetState from opening a bet
     * dialog. Result handling puts it back to START_HOLD_SEAT.
     */
    private GameStatus gameStatus = GameStatus.NONE;
    /**
     * Result history with the newest entry first, since every entry is inserted at index 0.
     * onShowDiceResultDialog trims it to five entries.
     */
    private List<DiceHistoryCenterDialog.DiceBetResult> diceBetHis = new ArrayList<>();
    /**
     * Round profit of the local user. Account queries overwrite it, results add to it, and gameEnd
     * resets both it and myAllCoin to -1.
     */
    private long allProfit;
    private long myAllCoin;
    /**
     * Last result received. onRussianAnimEnd and the history dialog read it after the event that
     * stored it.
     */
    private GameResultResponse gameResultResponse;
    /**
     * Gates betInfoPushToTemp. Nothing in this presenter assigns it, so it keeps its default
     * false.
     */
    private boolean isRunningGame;

    @Override
    public void attachView(LiveGameView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Expects a Bundle with the owner fields, "isPrivateLive" and "userLiveCharacterType". It also
     * needs either "extra_key_seat_datas" (a RoomInfoResponse) or "extra_key_enter_game" (an
     * EnterGameResponse plus "roomId"). The room-info path restores the full state, including
     * seats, while the enter-game path starts at START_HOLD_SEAT with empty seats.
     */
    public void init(Bundle intent) {
        // Empties the bet maps before any event can be received, so nothing from an earlier round
        // reaches the first seat refresh.
        clearCurrentBetData();
        // Registers here so the @Subscribe handlers below start to receive events. detachView
        // unregisters.
        EventBus.getDefault().register(this);
        currentUser = KratosApplication.getUserData();
        roomOwnerId = intent.getInt("roomOwnerId");
        roomOwnerNick = intent.getString("roomOwnerNick");
        roomOwnerAvatar = intent.getString("roomOwnerAvatar");
        isPrivateLive = intent.getBoolean("isPrivateLive");
        // Enum.valueOf needs an exact constant name: a missing extra gives a NullPointerException
        // and an unknown name gives an IllegalArgumentException.
        userLiveCharacterType = UserLiveCharacterType.valueOf(intent.getString("userLiveCharacterType"));
        if (intent.getSerializable("extra_key_seat_datas") != null) {
            RoomInfoResponse roomInfoResponse = (RoomInfoResponse) intent.getSerializable("extra_key_seat_datas");
            currentGameId = roomInfoResponse.getGameId();
            betLower = roomInfoResponse.getBetLower();
            betUpper = roomInfoResponse.getBetUpper();
            playerCoinLower = roomInfoResponse.getPlayerCoinLower();
            roomId = roomInfoResponse.getRoomId();
            setGameStateFromRoomInfoResponse(roomInfoResponse);
        } else {
            // Used only when no room info was passed. The cast and the getters assume this extra
            // is present.
            EnterGameResponse enterGameResponse = (EnterGameResponse) intent.getSerializable("extra_key_enter_game");
            gameStatus = GameStatus.START_HOLD_SEAT;
            currentGameId = enterGameResponse.getGameId();
            betLower = enterGameResponse.getBetLower();
            betUpper = enterGameResponse.getBetUpper();
            playerCoinLower = enterGameResponse.getPlayerCoinLower();
            roomId = intent.getString("roomId");
            // Only the game type is passed from here. updateSeats takes the seat list, dice map
            // and holdMicId from the fields, so the view receives the empty seat list and
            // holdMicId -1.
            updateSeats(null, null, GameType.valueOfFromCode(currentGameId), null, null, null, holdMicId, null);
        }
        // Runs after both branches, so it checks the game id that was just chosen.
        SystemUtils.checkGameNeedUpgrade(getMvpView().getContext(), currentGameId);
    }

    /**
     * Blackjack dealing has started. The deal JSON is parsed with Gson, its hands replace
     * cardInfoMap, and STOP_SEAT blocks any new bet dialog until the result resets the status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onbeginBlackJackDealResponse(BeginDealResponseEvent event) {
        gameStatus = GameStatus.STOP_SEAT;
        BlackJackBeginDealResponse blackJackBeginDealResponse = new Gson().fromJson(event.getBeginDealResponse(), BlackJackBeginDealResponse.class);
        cardInfoMap = blackJackBeginDealResponse.getCardInfoMap();
        initBlackJackCardData(cardInfoMap, blackJackBeginDealResponse.getCoinsMap());
    }

    /**
     * Shows the remaining card backs at once, then waits 2000 ms on the main looper before it
     * refreshes seats, the dealer hand and the coin changes. The parameter cardInfoMap shadows the
     * field, so the delayed block reads the map passed in, even if the field changes during the
     * delay. The getMvpView() null check skips the work when the view is gone by then.
     */
    private void initBlackJackCardData(Map<String, BlackJackCardInfo> cardInfoMap, Map<Integer, Integer> coinsMap) {
        Log.d("sl", "initBlackJackCardData");
        getMvpView().showSurplusPokerBackChildView();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (getMvpView() != null) {
                updateSeats(seatUserList, bettingResponseSparseArray, GameType.valueOfFromCode(currentGameId), diceBetInfoMap, blackJackBetInfoMap, cardInfoMap, holdMicId, russianBetInfoMap);
                if (cardInfoMap != null) {
                    getMvpView().updateOwnerPokerData(cardInfoMap.get(String.valueOf(roomOwnerId)), userLiveCharacterType == UserLiveCharacterType.PLAYER);
                }
                if (coinsMap != null && !coinsMap.isEmpty()) {
                    getMvpView().showCoinChange(coinsMap, seatUserList, true);
                }
            }
        }, 2000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackJackTurnResponse(GameTurnEvent event) {
        GameTurnResponse gameTurnResponse = event.getGameTurnResponse();
        // A turn that ends a hand (blackjack, bust or stand) replaces that hand with the server's
        // full card list. Example: the server list "c1,c2,c3" overwrites whatever was stored for
        // that user. A turn from the dealer without these flags only updates the dealer hand. Any
        // other turn passes to setTurnState.
        if (gameTurnResponse.getBlackJack() == 1 || gameTurnResponse.getBust() == 1 || gameTurnResponse.getSuspend() == 1) {
            getMvpView().hideUserAddCardTimer(gameTurnResponse.getFromUserId());
            // This expects a hand for fromUserId in cardInfoMap, set by a deal or by room info.
            BlackJackCardInfo fromBlackJackCardInfo = cardInfoMap.get(String.valueOf(gameTurnResponse.getFromUserId()));
            fromBlackJackCardInfo.setCardList(gameTurnResponse.getCardList());
            cardInfoMap.put(String.valueOf(gameTurnResponse.getFromUserId()), fromBlackJackCardInfo);
            updateSeats(seatUserList, bettingResponseSparseArray, GameType.valueOfFromCode(currentGameId), diceBetInfoMap, blackJackBetInfoMap, cardInfoMap, holdMicId, russianBetInfoMap);
            if (gameTurnResponse.getBust() == 1) {
                getMvpView().blackJackUserBust(seatUserList, gameTurnResponse.getFromUserId(), gameTurnResponse.getFromUserId() == roomOwnerId);
            } else if (gameTurnResponse.getSuspend() == 1) {
                getMvpView().blackJackUserSuspend(gameTurnResponse.getFromUserId() == currentUser.getUserId());
            }
            // The dealer hand is shown in its own owner area as well as on the seats, so it is
            // pushed again here.
            if (gameTurnResponse.getFromUserId() == roomOwnerId) {
                getMvpView().updateOwnerPokerData(cardInfoMap.get(String.valueOf(roomOwnerId)), userLiveCharacterType == UserLiveCharacterType.PLAYER);
            }
        } else if (gameTurnResponse.getFromUserId() == roomOwnerId) {
            // The dealer draws without ending the hand, so only the owner area is refreshed and no
            // seat timer starts.
            BlackJackCardInfo fromBlackJackCardInfo = cardInfoMap.get(String.valueOf(gameTurnResponse.getFromUserId()));
            fromBlackJackCardInfo.setCardList(gameTurnResponse.getCardList());
            cardInfoMap.put(String.valueOf(gameTurnResponse.getFromUserId()), fromBlackJackCardInfo);
            getMvpView().updateOwnerPokerData(cardInfoMap.get(String.valueOf(roomOwnerId)), userLiveCharacterType == UserLiveCharacterType.PLAYER);
        } else {
            setTurnState(gameTurnResponse.getFromUserId());
        }
    }

    /**
     * A hit from a user. Unlike a turn event, the new card is appended to the stored string; for
     * example "c1,c2" plus "c3" gives "c1,c2,c3". After the seat refresh, a bust or stand hides
     * that user's timer, and any other outcome keeps the turn with the same user through
     * setTurnState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackJackUserCallResponse(GameCallEvent event) {
        GameUserCallResponse response = event.getGameUserCallResponse();
        BlackJackCardInfo blackJackCardInfo = cardInfoMap.get(String.valueOf(response.getFromUserId()));
        blackJackCardInfo.setCardList(blackJackCardInfo.getCardList() + "," + response.getNewCard());
        cardInfoMap.put(String.valueOf(response.getFromUserId()), blackJackCardInfo);
        updateSeats(seatUserList, bettingResponseSparseArray, GameType.valueOfFromCode(currentGameId),
                diceBetInfoMap, blackJackBetInfoMap, cardInfoMap, holdMicId, russianBetInfoMap);
        if (response.getBust() == 1) {
            getMvpView().hideUserAddCardTimer(response.getFromUserId());
            getMvpView().blackJackUserBust(seatUserList, response.getFromUserId(), response.getFromUserId() == roomOwnerId);
        } else if (response.getSuspend() == 1) {
            getMvpView().hideUserAddCardTimer(response.getFromUserId());
            getMvpView().blackJackUserSuspend(response.getFromUserId() == currentUser.getUserId());
        } else {
            setTurnState(response.getFromUserId());
        }
    }

    /**
     * The dealer is ignored. The local user gets the action controls, and any other seated user
     * gets a countdown timer. The seat index is the user's position in seatUserList; for example,
     * seat ids [7, 12, 30] with fromUserId 12 give index 1, and a user who is not seated gives -1.
     */
    private void setTurnState(int fromUserId) {
        if (fromUserId == roomOwnerId) {
            return;
        }
        if (fromUserId == currentUser.getUserId()) {
            BlackJackCardInfo cardInfo = cardInfoMap.get(String.valueOf(fromUserId));
            // The first argument is true only when the hand holds exactly two cards: "c1,c2"
            // splits into 2 parts, "c1,c2,c3" into 3.
            getMvpView().blackJackUserTurn(cardInfo.getCardList().split(",").length == 2, Stream.of(seatUserList).map(SeatUser::getUserId).collect(Collectors.toList()).indexOf(fromUserId), fromUserId);
        } else {
            getMvpView().showOtherSeatUserAddCardTimer(Stream.of(seatUserList).map(SeatUser::getUserId).collect(Collectors.toList()).indexOf(fromUserId), fromUserId);
        }
    }

    /**
     * Doubling appends the one new card, like onBlackJackUserCallResponse. When neither bust nor
     * suspend is set, setTurnState is not called, so no new timer or action prompt starts from
     * this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackJackUserDoubleResponse(BlackJackUserDoubleEvent blackJackUserDoubleEvent) {
        BlackJackUserDoubleResponse blackJackUserDoubleResponse = blackJackUserDoubleEvent.getBlackJackUserDoubleResponse();
        BlackJackCardInfo blackJackCardInfo = cardInfoMap.get(String.valueOf(blackJackUserDoubleResponse.getFromUserId()));
        blackJackCardInfo.setCardList(blackJackCardInfo.getCardList() + "," + blackJackUserDoubleResponse.getNewCard());
        cardInfoMap.put(String.valueOf(blackJackUserDoubleResponse.getFromUserId()), blackJackCardInfo);
        updateSeats(seatUserList, bettingResponseSparseArray, GameType.valueOfFromCode(currentGameId),
                diceBetInfoMap, blackJackBetInfoMap, cardInfoMap, holdMicId, russianBetInfoMap);
        if (blackJackUserDoubleResponse.getBust() == 1) {
            getMvpView().hideUserAddCardTimer(blackJackUserDoubleResponse.getFromUserId());
            getMvpView().blackJackUserBust(seatUserList, blackJackUserDoubleResponse.getFromUserId(), blackJackUserDoubleResponse.getFromUserId() == roomOwnerId);
        } else if (blackJackUserDoubleResponse.getSuspend() == 1) {
            getMvpView().hideUserAddCardTimer(blackJackUserDoubleResponse.getFromUserId());
            getMvpView().blackJackUserSuspend(blackJackUserDoubleResponse.getFromUserId() == currentUser.getUserId());
        }
    }

    /**
     * Hides the user's timer and shows the stand state, for the local user or for another user.
     * Card data and seats are not changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackJackAutoCardResponse(BlackJackAutoCardEvent blackJackAutoCardEvent) {
        getMvpView().hideUserAddCardTimer(blackJackAutoCardEvent.getBlackJackAutoCardResponse().getFromUserId());
        BlackJackAutoCardResponse blackJackAutoCardResponse = blackJackAutoCardEvent.getBlackJackAutoCardResponse();
        getMvpView().blackJackUserSuspend(blackJackAutoCardResponse.getFromUserId() == currentUser.getUserId());
    }

    /**
     * Marks the sender as in the middle of betting, then refreshes seats so the view can show it.
     * A second event from the same user replaces the earlier entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bettingResponse(BettingResponseEvent event) {
        bettingResponseSparseArray.put(event.getBettingResponse().getFromUserId(), event.getBettingResponse());
        updateSeats(seatUserList, bettingResponseSparseArray, GameType.valueOfFromCode(currentGameId),
                diceBetInfoMap, blackJackBetInfoMap, cardInfoMap, holdMicId, russianBetInfoMap);
    }


    /**
     * Removes the in-progress mark for the sender and refreshes seats.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unbettingResponse(UnBettingResponseEvent event) {
        bettingResponseSparseArray.remove(event.getBettingResponse().getFromUserId());
        updateSeats(seatUserList, bettingResponseSparseArray, GameType.valueOfFromCode(currentGameId),
                diceBetInfoMap, blackJackBetInfoMap, cardInfoMap, holdMicId, russianBetInfoMap);
    }

    /**
     * Room state pushed by the server during the live. It goes through the same path init uses for
     * the opening room info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomInfoEvent event) {
        RoomInfoResponse roomInfoResponse = event.getRoomInfoResponse();
        setGameStateFromRoomInfoResponse(roomInfoResponse);
    }

    /**
     * Applies a room snapshot in four steps: game status, then owner and game id, then the assist
     * role, then the seats. The order matters: the GAME_END clear for PLAYER below runs while
     * currentGameId still holds the previous game, before the owner block can replace it.
     */
    private void setGameStateFromRoomInfoResponse(RoomInfoResponse roomInfoResponse) {
        Log.d("roomInfoResponse", "roomInfoResponse:" + roomInfoResponse.toString());
        // NONE in the snapshot leaves the local status as it is.
        if (roomInfoResponse.getGameStatus() != GameStatus.NONE) {
            gameStatus = roomInfoResponse.getGameStatus();
            if (roomInfoResponse.getGameStatus() == GameStatus.GAME_END && userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                clearGameStatus();
            }
        }
        // Owner details and the game id are taken only from snapshots that carry an owner nick.
        if (!TextUtils.isEmpty(roomInfoResponse.getRoomOwnerNick())) {
            if (roomInfoResponse.getGameStatus() != GameStatus.NONE) {
                gameStatus = roomInfoResponse.getGameStatus();
                // currentGameId -1 together with a finished blackjack round shows the card backs,
                // because the round reaches this client only after it has ended.
                if (currentGameId == -1 && GameType.valueOfFromCode(roomInfoResponse.getGameId()) == GameType.BLACK_JACK &&
                        roomInfoResponse.getGameStatus() == GameStatus.GAME_END) {
                    getMvpView().showSurplusPokerBackChildView();
                }
                // A new game id triggers requests for the result history and the live account.
                // Their replies arrive as onDiceBetHis and onLiveAccountChanged.
                currentGameId = roomInfoResponse.getGameId();
                DataClient.getDiceBetHis(roomId);
                DataClient.queryLiveAccount(roomId);
            }
            roomOwnerId = roomInfoResponse.getRoomOwnerId();
            roomOwnerNick = roomInfoResponse.getRoomOwnerNick();
            roomOwnerAvatar = roomInfoResponse.getRoomOwnerAvatar();
        }
        // getIsAssist() may be null, so it is checked before the comparison with 1.
        if (roomInfoResponse.getIsAssist() != null && roomInfoResponse.getIsAssist() == 1 && userLiveCharacterType != UserLiveCharacterType.PLAYER) {
            userLiveCharacterType = UserLiveCharacterType.ASSIST;
        }
        // Seats are only processed once a game id is known. Without one, only the in-progress bets
        // are dropped (see the else branch at the end).
        if (currentGameId != -1) {
            if (roomInfoResponse.getSeatUserList() != null && !roomInfoResponse.getSeatUserList().isEmpty()) {
                // The snapshot's list replaces the local one as a reference; the elements are not
                // copied.
                seatUserList = roomInfoResponse.getSeatUserList();
                hisSeatUserList.addAll(roomInfoResponse.getSeatUserList());
                // When the snapshot carries a bet map, it goes to
                // BetDataUtils.parserRoomInfoBetData with the local maps. Otherwise
                // BetDataUtils.checkBetInfoDataMap checks the local maps against the new seat
                // list.
                if (roomInfoResponse.getBetInfoMap() != null) {
                    BetDataUtils.parserRoomInfoBetData(roomInfoResponse, GameType.valueOfFromCode(currentGameId), diceBetInfoMap, blackJackBetInfoMap, seatUserList, russianBetInfoMap);
                } else {
                    BetDataUtils.checkBetInfoDataMap(seatUserList, diceBetInfoMap, blackJackBetInfoMap);
                }
                // The holder arrives as a string of digits and is parsed to an int. An empty value
                // means nobody holds the mic.
                if (!TextUtils.isEmpty(roomInfoResponse.getHoldMicUser())) {
                    holdMicId = Integer.parseInt(roomInfoResponse.getHoldMicUser());
                } else {
                    holdMicId = -1;
                }
                // The hold-mic control follows whether the local user is seated. Hiding is sent
                // every time, but showing only when the state changes.
                if (Stream.of(roomInfoResponse.getSeatUserList()).anyMatch(data -> data.getUserId() == currentUser.getUserId())) {
                    if (userShowSeatStatus != View.VISIBLE) {
                        getMvpView().setHoldMicVisibility(View.VISIBLE);
                        userShowSeatStatus = View.VISIBLE;
                    }
                } else {
                    userShowSeatStatus = View.GONE;
                    getMvpView().setHoldMicVisibility(View.GONE);
                }
                // BetDataUtils.checkBettingResponseArray reconciles the in-progress bets with the
                // new seats and bet maps before they are redrawn.
                BetDataUtils.checkBettingResponseArray(seatUserList, bettingResponseSparseArray, diceBetInfoMap, blackJackBetInfoMap,
                        GameType.valueOfFromCode(currentGameId));
                seatUserList = roomInfoResponse.getSeatUserList();
                updateSeats(seatUserList, bettingResponseSparseArray, GameType.valueOfFromCode(currentGameId),
                        diceBetInfoMap, blackJackBetInfoMap, cardInfoMap, holdMicId, russianBetInfoMap);
                // A snapshot taken during a blackjack round carries the hands. It goes through the
                // same delayed 2000 ms card setup as a fresh deal, with no coin change.
                if (roomInfoResponse.getCardInfoMap() != null && !roomInfoResponse.getCardInfoMap().isEmpty()) {
                    cardInfoMap = roomInfoResponse.getCardInfoMap();
                    initBlackJackCardData(cardInfoMap, null);
                }
                // A local user who is not in the new seat list loses the bet UI.
                if (Stream.of(roomInfoResponse.getSeatUserList()).noneMatch(seatUser -> seatUser.getUserId() == currentUser.getUserId())) {
                    getMvpView().hideBet();
                }

            } else {
                // An empty seat list drops every pending bet, bet map and mic holder. The seat
                // update below sends the emptied list.
                userShowSeatStatus = View.GONE;
                bettingResponseSparseArray.clear();
                holdMicId = -1;
                getMvpView().hideBet();
                // gameEnd sets seatUserList to null, so a list is created before clear() is called
                // on it.
                if (seatUserList == null) {
                    seatUserList = new ArrayList<>();
                }
                seatUserList.clear();
                clearCurrentBetData();
                bettingResponseSparseArray.clear();
                updateSeats(null, null, GameType.valueOfFromCode(currentGameId),
                        null, null, null, holdMicId, null);
            }
        } else {
            // No game id is known, so only the in-progress bets are dropped; seats and bet maps
            // are left unchanged.
            bettingResponseSparseArray.clear();
        }

    }


    /**
     * A user's bet has been settled by the server. Failure codes show a toast, and the sender's
     * in-progress mark is removed whatever the code. The bet info is then stored through
     * BetDataUtils.parserBetDataToMap, and the seats are redrawn for dice, Russian roulette and
     * blackjack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void betResponse(BetResponseEvent event) {
        // Only the three listed codes show a toast. Other codes fall through silently.
        switch (event.getBetResponse().getCode()) {
            case BET_COIN_TOO_MUCH:
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getResources().getText(R.string.bet_coin_too_much), android.widget.Toast.LENGTH_SHORT);
                break;
            case BET_COIN_TOO_LITTLE:
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getResources().getText(R.string.bet_coin_too_little), android.widget.Toast.LENGTH_SHORT);
                break;
            case GAME_ERROR_OUTNUMBER:
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getResources().getText(R.string.live_game_error_outnumber), android.widget.Toast.LENGTH_SHORT);
                break;
        }
        // Removed for success and failure alike, so a rejected bet no longer shows as in progress.
        bettingResponseSparseArray.remove(event.getBetResponse().getFromUserId());
        // Only a VIEWER hides the bet UI, and only when the local user sent the bet. Other roles
        // keep the UI.
        switch (userLiveCharacterType) {
            case VIEWER:
                if (event.getBetResponse().getFromUserId() == currentUser.getUserId()) {
                    getMvpView().hideBet();
                }
                break;
        }
        // parserBetDataToMap receives all three maps and the game type, and the seat refresh below
        // reads the maps after it.
        GameType gameType = GameType.valueOfFromCode(currentGameId);
        BetDataUtils.parserBetDataToMap(gameType, event.getBetResponse().getFromUserId(), event.getBetResponse().getBetInfo(),
                diceBetInfoMap, blackJackBetInfoMap, russianBetInfoMap);
        switch (gameType) {
            case DICE:
                updateSeats(seatUserList, bettingResponseSparseArray, GameType.valueOfFromCode(currentGameId),
                        diceBetInfoMap, blackJackBetInfoMap, cardInfoMap, holdMicId, russianBetInfoMap);
                break;
            case RUSSIAN_ROULETTE:
                updateSeats(seatUserList, bettingResponseSparseArray, GameType.valueOfFromCode(currentGameId),
                        diceBetInfoMap, blackJackBetInfoMap, cardInfoMap, holdMicId, russianBetInfoMap);
                break;
            case BLACK_JACK:
                updateSeats(seatUserList, bettingResponseSparseArray, GameType.valueOfFromCode(currentGameId),
                        diceBetInfoMap, blackJackBetInfoMap, cardInfoMap, holdMicId, russianBetInfoMap);
                break;
        }
    }

    /**
     * Handles a round result. A code value of 15 with the first-coins-not-enough flag shows the
     * share dialog and nothing else. Otherwise the type picks the path: dice animates right away,
     * Russian roulette hands over to another component and finishes in onRussianAnimEnd, and
     * blackjack waits 3000 ms and then another 950 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent gameResultEvent) {
        gameResultResponse = gameResultEvent.getGameResultResponse();
        if (gameResultResponse.getCode().getCode() == 15 && gameResultResponse.getFirstCoinsNotEnough() == 1) {
            getMvpView().showLiveShareDialog();
        } else {
            switch (GameType.valueOfFromCode(currentGameId)) {
                case DICE:
                    // The dice result must be exactly three characters, one digit per die. For
                    // example, "352" shows the dice 3, 5 and 2. Any other length skips the
                    // animation and clears the round at once.
                    if (!TextUtils.isEmpty(gameResultResponse.getDesc()) && gameResultResponse.getDesc().length() == 3) {
                        getMvpView().showDice(Integer.parseInt(gameResultResponse.getDesc().substring(0, 1)),
                                Integer.parseInt(gameResultResponse.getDesc().substring(1, 2)),
                                Integer.parseInt(gameResultResponse.getDesc().substring(2, 3)),
                                new FramesImageView.OnAnimationStateChangeListener() {
                                    @Override
                                    public void onStart() {
                                        SoundHelper.getInstance().playSound(R.raw.dice);
                                    }

                                    @Override
                                    public void onLoadFinish() {

                                    }

                                    // Runs once the dice animation stops. It shows the coin
                                    // changes, clears the seats, opens the result dialog and
                                    // history, prepends the faces to diceBetHis, adds the local
                                    // user's coins to allProfit and checks the result code. Any
                                    // exception is caught, and the status still returns to
                                    // START_HOLD_SEAT afterwards.
                                    @Override
                                    public void onStop() {
                                        try {
                                            if (getMvpView() != null) {
                                                Map<Integer, Integer> coinsMap = gameResultResponse.getCoinsMap();
                                                getMvpView().showCoinChange(coinsMap, seatUserList, false);
                                                EventBus.getDefault().post(new GameResultAnimationEndEvent(gameResultResponse));
                                                clearSeatGameData();
                                                showGameResultDialog(gameResultResponse, gameResultResponse.getCoinsMap());
                                                EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(View.VISIBLE, roomId));
                                                // Only a null check guards this; the three-character
                                                // check was already done before the animation
                                                // started.
                                                if (gameResultResponse.getDesc() != null) {
                                                    diceBetHis.add(0, new DiceHistoryCenterDialog.DiceBetResult(
                                                            Integer.parseInt(gameResultResponse.getDesc().substring(0, 1)),
                                                            Integer.parseInt(gameResultResponse.getDesc().substring(1, 2)),
                                                            Integer.parseInt(gameResultResponse.getDesc().substring(2, 3))
                                                    ));
                                                }
                                                // Example: allProfit 100 and coinsMap {me: -30} give
                                                // 70. A later account query can overwrite the sum.
                                                if (gameResultEvent.getGameResultResponse().getCoinsMap() != null &&
                                                        gameResultEvent.getGameResultResponse().getCoinsMap().containsKey(currentUser.getUserId())) {
                                                    allProfit = allProfit + gameResultEvent.getGameResultResponse().getCoinsMap().get(currentUser.getUserId());
                                                }
                                                DataClient.queryLiveAccount(roomId);
                                                checkGameCode(gameResultEvent.getGameResultResponse());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Placed outside the try, so a failure in the steps above
                                        // still reopens seating.
                                        gameStatus = GameStatus.START_HOLD_SEAT;
                                    }
                                });
                    } else {
                        // Without a usable result string there is no animation, so the round is
                        // cleared and seating reopens at once.
                        clearSeatGameData();
                        checkGameCode(gameResultEvent.getGameResultResponse());
                        gameStatus = GameStatus.START_HOLD_SEAT;
                    }
                    // Runs right after the animation starts, not when it ends, so the bet maps are
                    // already empty when onStop runs.
                    clearCurrentBetData();
                    // Records the finished round for the owner (PLAYER) or the viewer. Other roles
                    // record nothing.
                    if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                        EventUtils.getInstance().setSteamer_steaming_dice_game_1round(getMvpView().getContext());
                    } else if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {
                        EventUtils.getInstance().setAudience_steaming_dice_game_1round(getMvpView().getContext());
                    }
                    break;
                case RUSSIAN_ROULETTE:
                    // Hands the result string to the roulette animation. The rest of the round is
                    // finished in onRussianAnimEnd once RussianEndEvent arrives.
                    EventBus.getDefault().post(new RussianStartEvent(true, gameResultResponse.getDesc()));
                    break;
                case BLACK_JACK:
                    // Blackjack timing: 3000 ms after the result the coin changes appear, and 950
                    // ms after that the round is settled. Each step checks getMvpView() first and
                    // skips its view work when that is null.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (getMvpView() != null) {
                            Map<Integer, Integer> coinsMap = gameResultResponse.getCoinsMap();
                            getMvpView().showCoinChange(coinsMap, seatUserList, false);
                            // The second stage does the same settling as the dice onStop, but it
                            // also clears the dealer hand and card backs, resets the status and
                            // calls showBetState to offer the next bet.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                EventBus.getDefault().post(new GameResultAnimationEndEvent(gameResultResponse));
                                EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(View.VISIBLE, roomId, gameResultResponse.getOwnerGameCoinNum()));
                                if (getMvpView() != null) {
                                    DataClient.queryLiveAccount(roomId);
                                    clearSeatGameData();
                                    showGameResultDialog(gameResultResponse, gameResultResponse.getCoinsMap());
                                    checkGameCode(gameResultEvent.getGameResultResponse());
                                    getMvpView().updateOwnerPokerData(null, userLiveCharacterType == UserLiveCharacterType.PLAYER);
                                    clearCurrentBetData();
                                    getMvpView().hideSurplusPokerBackChildView();
                                    gameStatus = GameStatus.START_HOLD_SEAT;
                                    showBetState();
                                }
                            }, 950);
                        }
                    }, 3000);
                    if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                        EventUtils.getInstance().setSteamer_steaming_21_game_1round(getMvpView().getContext());
                    } else if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {
                        EventUtils.getInstance().setAudience_steaming_21_game_1round(getMvpView().getContext());
                    }
                    break;
            }
        }
    }

    /**
     * Ends a Russian roulette round using the gameResultResponse stored by onGameResult. Nothing
     * happens if no result was stored. The status is reset before the view check, so seating
     * reopens even without a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRussianAnimEnd(RussianEndEvent event) {
        if (event != null && gameResultResponse != null) {
            gameStatus = GameStatus.START_HOLD_SEAT;
            if (getMvpView() != null) {
                showBetState();
                Map<Integer, Integer> coinsMap = gameResultResponse.getCoinsMap();
                getMvpView().showCoinChange(coinsMap, seatUserList, false);
                EventBus.getDefault().post(new GameResultAnimationEndEvent(gameResultResponse));
                clearSeatGameData();
                showGameResultDialog(gameResultResponse, gameResultResponse.getCoinsMap());
                EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(View.VISIBLE, roomId, gameResultResponse.getOwnerGameCoinNum()));
                // A roulette result string is a single whole number, unlike the three dice digits,
                // so it is parsed whole. A non-numeric string would throw NumberFormatException
                // here.
                diceBetHis.add(0, new DiceHistoryCenterDialog.DiceBetResult(Integer.parseInt(gameResultResponse.getDesc())));
                if (gameResultResponse.getCoinsMap().containsKey(currentUser.getUserId())) {
                    allProfit = allProfit + gameResultResponse.getCoinsMap().get(currentUser.getUserId());
                }
                DataClient.queryLiveAccount(roomId);
                checkGameCode(gameResultResponse);
            }
        }
    }

    /**
     * Called from room info when a finished round reaches an owner (PLAYER). Dice and Russian
     * roulette only clear the seats, show the history and query the account. Blackjack also clears
     * the dealer hand and card backs, reopens seating and offers a bet.
     */
    public void clearGameStatus() {
        switch (GameType.valueOfFromCode(currentGameId)) {
            case DICE:
            case RUSSIAN_ROULETTE:
                if (getMvpView() != null) {
                    clearSeatGameData();
                    EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(View.VISIBLE, roomId));
                    DataClient.queryLiveAccount(roomId);
                }
                break;
            case BLACK_JACK:
                if (getMvpView() != null) {
                    clearSeatGameData();
                    getMvpView().updateOwnerPokerData(null, userLiveCharacterType == UserLiveCharacterType.PLAYER);
                    clearCurrentBetData();
                    getMvpView().hideSurplusPokerBackChildView();
                    gameStatus = GameStatus.START_HOLD_SEAT;
                    showBetState();
                }
                break;
        }
    }

    /**
     * The owner ended the live, so every bet or result dialog still open is dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OwnerStopLiveEvent event) {
        dismissDialog();
    }

    /**
     * Same dismissal as for OwnerStopLiveEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopLiveEvent event) {
        dismissDialog();
    }

    /**
     * A tap on an empty seat. A VIEWER who is not seated yet logs participation for dice or
     * blackjack and requests a seat. The owner (PLAYER) gets a share dialog instead. Any other
     * role does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void preAddSeat(PreAddSeatEvent event) {
        switch (userLiveCharacterType) {
            case VIEWER:
                // A null seat list, as left by gameEnd, counts as not seated.
                if (seatUserList == null || Stream.of(seatUserList).noneMatch(seatUser -> seatUser.getUserId() == currentUser.getUserId())) {
                    switch (userLiveCharacterType) {
                        case VIEWER:
                            switch (GameType.valueOfFromCode(currentGameId)) {
                                case DICE:
                                    EventUtils.getInstance().setAudience_steaming_dice_game_participate(getMvpView().getContext());
                                    break;
                                case BLACK_JACK:
                                    EventUtils.getInstance().setAudience_steaming_21_game_participate(getMvpView().getContext());
                                    break;
                            }
                            DataClient.addSeat(roomId);
                            break;
                    }
                }
                break;
            case PLAYER:
                new CustomShareDialog.Builder(getMvpView().getContext())
                        .setDescription(R.string.share_video_to_friends)
                        .setShareData(roomId, CustomShareDialog.Type.SHARE_LIVE)
                        .setPrivateLive(isPrivateLive).show();
                break;
        }
    }

    /**
     * Seat request failures. Each of the four known codes shows its own toast; any other code
     * shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSeatFail(AddSeatEvent event) {
        switch (event.getAddSeatResponse().getCode()) {
            case GAME_ERROR_OUTNUMBER:
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.live_game_error_outnumber), android.widget.Toast.LENGTH_SHORT);
                break;
            case SEAT_FULL:
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.seat_full), android.widget.Toast.LENGTH_SHORT);
                break;
            case NOT_SEAT:
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getResources().getString(R.string.add_seat_fail), android.widget.Toast.LENGTH_SHORT);
                break;
            case ENTER_GAME_COIN_SHOAT:
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.enter_game_coin_shoat), android.widget.Toast.LENGTH_SHORT);
                break;
        }
    }

    /**
     * Builds the result dialog only when the local user appears in coinsMap, so spectators without
     * a result see no dialog. Entries split into the local user, winners and losers, with 0
     * counting as a win. Example: {me: -200, owner: 150, seat 12: 50} gives mine -200, winners
     * owner and 12, no losers, and the lose sound.
     */
    private void showGameResultDialog(GameResultResponse response, Map<Integer, Integer> coinsMap) {
        GameResultCenterDialog.UserViewData mineViewData = null;
        List<GameResultCenterDialog.UserViewData> winViewDatas = new ArrayList<>(4);
        List<GameResultCenterDialog.UserViewData> loseViewDatas = new ArrayList<>(4);

        if (coinsMap != null && currentUser != null && coinsMap.containsKey(currentUser.getUserId())) {
            SoundHelper.getInstance().playSound(coinsMap.get(currentUser.getUserId()) < 0 ? R.raw.lose : R.raw.coin_sound);
            for (Map.Entry<Integer, Integer> result : coinsMap.entrySet()) {
                // The local user is checked before the owner, so an owner viewing their own result
                // lands in mineViewData, with the owner flag coming from the id comparison.
                if (result.getKey() == currentUser.getUserId()) {
                    mineViewData = new GameResultCenterDialog.UserViewData(
                            result.getKey(), currentUser.getNickName(), currentUser.getAvatar(), result.getValue(), currentUser.getUserId() == roomOwnerId
                    );
                    Log.d("luis", "avatar uri string " + currentUser.getAvatar());
                } else if (result.getKey() == roomOwnerId) {
                    GameResultCenterDialog.UserViewData userViewData = new GameResultCenterDialog.UserViewData(result.getKey(), roomOwnerNick, roomOwnerAvatar, result.getValue(), true);
                    if (result.getValue() >= 0) {
                        winViewDatas.add(userViewData);
                    } else {
                        loseViewDatas.add(userViewData);
                    }
                } else {
                    // Ids that are neither the local user nor the owner need a matching seat for
                    // their name and avatar. Ids with no matching seat are left out of the dialog.
                    if (seatUserList == null)
                        continue;
                    for (SeatUser seatUser : seatUserList) {
                        if (result.getKey() == seatUser.getUserId()) {
                            GameResultCenterDialog.UserViewData userViewData = new GameResultCenterDialog.UserViewData(
                                    result.getKey(), seatUser.getNickName(), seatUser.getAvatarUri(), result.getValue(), seatUser.getUserId() == roomOwnerId
                            );
                            if (result.getValue() >= 0) {
                                winViewDatas.add(userViewData);
                            } else {
                                loseViewDatas.add(userViewData);
                            }
                            break;
                        }
                    }
                }
            }
            // The dialog is kept in diceResultCenterDialog so the stop-live handlers and
            // detachView can dismiss it.
            EventUtils.getInstance().setShowGameResultWindowInRoom(getMvpView().getContext(), currentGameId);
            diceResultCenterDialog = new GameResultCenterDialog.Builder(getMvpView().getContext())
                    .setRoomId(roomId)
                    .setMineViewData(mineViewData)
                    .setWinViewDatas(winViewDatas)
                    .setLoseViewDatas(loseViewDatas)
                    .setOwnerGiftCoins(response.getOwnerGiftCoins())
                    .setUserGiftCoins(response.getUserGiftCoins())
                    .setGiftProps(response.getGiftProps())
                    .setSiteFees(response.getSiteFees())
                    .setOwnerGameCoinNum(response.getOwnerGameCoinNum())
                    .setOwnerGameRoundOffCoins(response.getOwnerRoundOffCoins()).show();
            Log.e("myMessage", "SiteFees " + response.getSiteFees());
        }

    }


    /**
     * Follow-up actions for a result code. A viewer short of coins gets a toast plus an alert from
     * LiveActivity, which needs the view context to be that activity. If the owner runs out of
     * coins, the game ends locally and GameEndEvent is posted.
     */
    private void checkGameCode(GameResultResponse gameResultResponse) {
        switch (gameResultResponse.getCode()) {
            case ENTER_GAME_COIN_SHOAT:
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.viewer_game_coin_shoat), android.widget.Toast.LENGTH_SHORT);
                ((LiveActivity) getMvpView().getContext()).showCoinShoatAlert();
                break;
            case LIVE_OWNER_COIN_SHOAT_END:
                switch (userLiveCharacterType) {
                    case VIEWER:
                        Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.live_owner_game_coin_shoat), android.widget.Toast.LENGTH_SHORT);
                        break;
                    case PLAYER:
                        Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.owner_game_coin_shoat), android.widget.Toast.LENGTH_SHORT);
                        break;

                }
                // gameEnd resets the local state before GameEndEvent is posted, so subscribers see
                // the presenter with no game id and no seats.
                gameEnd();
                EventBus.getDefault().post(new GameEndEvent(gameResultResponse));
                break;
        }
    }

    /**
     * Opens the bet UI only when BetDataUtils.canBet allows it and dealing has not locked seating.
     * Otherwise a seated VIEWER is told that bets wait for the next round.
     */
    public void showBetState() {
        if (BetDataUtils.canBet(GameType.valueOfFromCode(currentGameId), userLiveCharacterType, seatUserList, currentUser, diceBetInfoMap, blackJackBetInfoMap) && gameStatus != GameStatus.STOP_SEAT) {
            getMvpView().showBet();
        } else {
            if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {
                if (BetDataUtils.isOnSeat(userLiveCharacterType, seatUserList, currentUser))
                    Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.playing_pre_bet_des), android.widget.Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Only some arguments are used. The seat list, dice bet map and holdMicId always come from the
     * fields, and the game type is derived again from currentGameId. The betting array, blackjack
     * bet map, card map and Russian map come from the arguments.
     */
    void updateSeats(List<SeatUser> seatUserList, SparseArray<BettingResponse> bettingResponseSparseArray, GameType gameType, Map<String, DiceBetInfo> diceBetInfoMap, Map<String, BlackJackBetInfo> blackJackBetInfoMap, Map<String, BlackJackCardInfo> cardInfoMap, int holdMicId, Map<String, RussianBetResponse> russianBetInfoMap) {
        getMvpView().updateSeats(this.seatUserList, bettingResponseSparseArray, GameType.valueOfFromCode(currentGameId), this.diceBetInfoMap, blackJackBetInfoMap, cardInfoMap, this.holdMicId, russianBetInfoMap);
    }


    /**
     * Sends a hit request for the local user. The new card arrives later as a GameCallEvent.
     */
    public void addCardBlackJack() {
        DataClient.blackJackUserCall(roomId);
    }

    /**
     * Sends a stand request. The answer comes back through the turn or auto-card events.
     */
    public void unAddCardBlackJack() {
        DataClient.blackJackUserSuspend(roomId);
    }

    /**
     * Sends a double request, answered by BlackJackUserDoubleEvent.
     */
    public void doubleBlackJack() {
        DataClient.blackJackUserDouble(roomId);
    }


    /**
     * Ends the round's seat decorations: it empties the bet maps, drops the hands and in-progress
     * bets, and redraws the seats that remain.
     */
    public void clearSeatGameData() {
        clearCurrentBetData();
        cardInfoMap = null;
        bettingResponseSparseArray.clear();
        getMvpView().updateSeats(this.seatUserList, bettingResponseSparseArray, GameType.valueOfFromCode(currentGameId), diceBetInfoMap, blackJackBetInfoMap, cardInfoMap, holdMicId, russianBetInfoMap);
    }


    /**
     * Opens the bet dialog for the current game type, first closing any earlier dialog of that
     * type so only one is shown. Cancelling it shows a reminder toast. DataClient.betting is sent
     * for every type, including types that have no dialog here.
     */
    public void showBet() {
        switch (GameType.valueOfFromCode(currentGameId)) {
            case DICE:
                dismissDialog(diceBetDialog);
                diceBetDialog = new DiceBetDialog.Builder(getMvpView().getContext())
                        .setRoomId(roomId).setGameId(currentGameId).setCancelable(true).setOncancelListener(dialog -> {
                            if (getMvpView() != null)
                                Toast.showToast(getMvpView().getContext(), R.string.bet_first, android.widget.Toast.LENGTH_SHORT);
                        })
                        .setBetLower(betLower).setBetUpper(betUpper).setPlayerCoinLower(playerCoinLower).create();
                diceBetDialog.show();
                break;
            case RUSSIAN_ROULETTE:
                dismissDialog(russianBetDialog);
                russianBetDialog = new RussianBetDialog.Builder(getMvpView().getContext())
                        .setRoomId(roomId).setGameId(currentGameId).setCancelable(true).setOncancelListener(dialog -> {
                            if (getMvpView() != null)
                                Toast.showToast(getMvpView().getContext(), R.string.bet_first, android.widget.Toast.LENGTH_SHORT);
                        })
                        .setBetLower(betLower).setBetUpper(betUpper).setPlayerCoinLower(playerCoinLower).create();
                russianBetDialog.show();
                break;
            case BLACK_JACK:
                dismissDialog(blackJackBetDialog);
                blackJackBetDialog = new BlackJackBetDialog.Builder(getMvpView().getContext())
                        .setRoomId(roomId).setGameId(currentGameId).setCancelable(true).setOncancelListener(dialog -> {
                            if (getMvpView() != null)
                                Toast.showToast(getMvpView().getContext(), R.string.bet_first, android.widget.Toast.LENGTH_SHORT);
                        })
                        .setBetLower(betLower).setBetUpper(betUpper).setPlayerCoinLower(playerCoinLower).create();
                blackJackBetDialog.show();
                break;
        }
        DataClient.betting(roomId);

    }


    /**
     * Returns the presenter to a state with no game. The id, seats and mic holder are reset, the
     * bet maps, hands and history are emptied, allProfit and myAllCoin become -1, and the history
     * panel is hidden. bettingResponseSparseArray and the temp maps are left unchanged.
     */
    private void gameEnd() {
        currentGameId = -1;
        seatUserList = null;
        holdMicId = -1;
        if (diceBetInfoMap != null) {
            diceBetInfoMap.clear();
        }
        if (blackJackBetInfoMap != null) {
            blackJackBetInfoMap.clear();
        }
        if (cardInfoMap != null) {
            cardInfoMap.clear();
        }
        if (diceBetHis != null) {
            diceBetHis.clear();
        }
        if (russianBetInfoMap != null) {
            russianBetInfoMap.clear();
        }
        // -1 marks the profit and the total as unknown until the next account query overwrites
        // them.
        allProfit = -1;
        myAllCoin = -1;
        EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(View.GONE, roomId));
        getMvpView().gameEnd(userLiveCharacterType == UserLiveCharacterType.PLAYER);
    }


    /**
     * gameEnd calls into the view, so it runs before super.detachView(). Dialogs are closed and
     * EventBus is unregistered last. Handlers that were already posted may still run; the delayed
     * ones check getMvpView() for null.
     */
    @Override
    public void detachView() {
        gameEnd();
        super.detachView();
        dismissDialog();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The live account reply replaces both values outright. Profit added from results since the
     * last query is overwritten.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAccountChanged(QueryLiveAccountResponseEvent queryLiveAccountResponseEvent) {
        allProfit = queryLiveAccountResponseEvent.getLiveAccountResponse().getGameCoinChanged();
        myAllCoin = queryLiveAccountResponseEvent.getLiveAccountResponse().getTotalCoins();

    }

    /**
     * Loads history from the server into diceBetHis, each entry inserted at index 0, so the
     * server's last entry ends up first. Roulette entries are whole numbers and other games use
     * three-digit strings, for example "614" gives 6, 1 and 4. An empty reply hides the history
     * panel, but not for blackjack or BAIJIALE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiceBetHis(DiceBetHisResponseEvent diceBetHisResponseEvent) {
        if (diceBetHisResponseEvent.getDiceBetHisResponse().getDescList() != null && diceBetHisResponseEvent.getDiceBetHisResponse().getDescList().size() > 0) {
            // Roulette is checked by code because its entries are one number, not three faces.
            if (currentGameId == GameType.RUSSIAN_ROULETTE.getCode()) {
                Stream.of(diceBetHisResponseEvent.getDiceBetHisResponse().getDescList()).forEach(data ->
                        diceBetHis.add(0, new DiceHistoryCenterDialog.DiceBetResult(Integer.parseInt(data))));
            } else {
                Stream.of(diceBetHisResponseEvent.getDiceBetHisResponse().getDescList()).forEach(data ->
                        diceBetHis.add(0, new DiceHistoryCenterDialog.DiceBetResult(
                                Integer.parseInt(data.substring(0, 1)),
                                Integer.parseInt(data.substring(1, 2)),
                                Integer.parseInt(data.substring(2, 3))
                        )));
            }
            EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(View.VISIBLE, roomId, diceBetHisResponseEvent.getDiceBetHisResponse().getOwnerGameCoinNum()));
        } else {
            if (currentGameId != GameType.BLACK_JACK.getCode() && currentGameId != GameType.BAIJIALE.getCode()) {
                EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(View.GONE, roomId));
            }
        }
    }

    /**
     * Refuses to kick a seated user who has a recorded bet or a bet in progress, and shows a toast
     * instead. Otherwise the kick request is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickSeatUserClick(KickSeatUserRequestEvent kickSeatUserRequestEvent) {
        if (BetDataUtils.isUserBet(GameType.valueOfFromCode(currentGameId), kickSeatUserRequestEvent.getUserId(), diceBetInfoMap, blackJackBetInfoMap) ||
                bettingResponseSparseArray.get(kickSeatUserRequestEvent.getUserId()) != null) {
            Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getResources().getString(R.string.kick_bet_user_des), android.widget.Toast.LENGTH_SHORT);
        } else {
            DataClient.kickSeatViewer(kickSeatUserRequestEvent.getUserId(), roomId);
        }
    }

    /**
     * Opens the history dialog for every game except blackjack. History is cut to the five newest
     * entries first. Only viewers see the owner's game coins, and they see 0 before any result has
     * arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDiceResultDialog(ShowDiceResultDialogEvent showDiceResultDialogEvent) {
        if (GameType.valueOfFromCode(currentGameId).getCode() != GameType.BLACK_JACK.getCode()) {
            // subList returns a view backed by the old list, and that view becomes the field from
            // here on.
            if (diceBetHis != null && diceBetHis.size() > 5) {
                diceBetHis = diceBetHis.subList(0, 5);
            }
            new DiceHistoryCenterDialog.Builder(getMvpView().getContext())
                    .setCoinsData(allProfit, myAllCoin)
                    .setBetHistory(diceBetHis)
                    .setGameId(currentGameId)
                    .setOwnerGameCoinNum(userLiveCharacterType == UserLiveCharacterType.VIEWER ?
                            gameResultResponse == null ? 0 : gameResultResponse.getOwnerGameCoinNum() : 0).create().show();
        }
    }

    /**
     * Closes every dialog this presenter opened.
     */
    private void dismissDialog() {
        dismissDialog(diceBetDialog);
        dismissDialog(blackJackBetDialog);
        dismissDialog(diceResultCenterDialog);
        dismissDialog(russianBetDialog);
    }

    /**
     * Skips null dialogs and dialogs that are not showing, so it can be called at any time.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //最后一个下注数据转存
    private void betInfoPushToTemp(){
        // The copy is made only while isRunningGame is false. Clearing before putAll makes the
        // temp maps an exact copy, with no entries left from an older round.
        if(!isRunningGame){
            if(tempDiceBetInfoMap!=null){
                tempDiceBetInfoMap.clear();
                tempDiceBetInfoMap.putAll(diceBetInfoMap);
            }
            if(tempBlackJackBetInfoMap!=null){
                tempBlackJackBetInfoMap.clear();
                tempBlackJackBetInfoMap.putAll(blackJackBetInfoMap);
            }

        }
    }

    //清除全部
    private void clearBetData(){
        // Empties the current round's maps and the saved copies.
        clearCurrentBetData();
        clearTempBetData();
    }

    //清除当前数据
    private void clearCurrentBetData(){
        // The maps are emptied in place, so the view and BetDataUtils, which got these same
        // instances, see the change.
        if(diceBetInfoMap!=null){
            diceBetInfoMap.clear();
        }
        if(blackJackBetInfoMap!=null){
            blackJackBetInfoMap.clear();
        }
        if(russianBetInfoMap!=null){
            russianBetInfoMap.clear();
        }
    }

    //清除上一局数据
    private void clearTempBetData(){
        // Only the saved copies are emptied; the current round's maps are not changed.
        if(tempDiceBetInfoMap!=null){
            tempDiceBetInfoMap.clear();
        }
        if(tempBlackJackBetInfoMap!=null){
            tempBlackJackBetInfoMap.clear();
        }
    }
}
