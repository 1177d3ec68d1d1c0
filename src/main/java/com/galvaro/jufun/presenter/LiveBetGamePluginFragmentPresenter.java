/*
 * Drives the seat, bet and result state of a live betting game (dice, blackjack, baccarat-style
 * "baijiale") and pushes it to a LiveBetGamePluginView. init reads the room snapshot from a Bundle
 * and registers with EventBus; socket events then arrive on the main thread and update shared
 * state: seatUserList, betInfoMap, pending bettingResponseSparseArray entries, cardInfoMap,
 * gameStatus and currentGameId. Each change ends in updateSeats, which redraws the seats from that
 * state. Baijiale results are revealed step by step through delayed Handler callbacks, and
 * clearBaijialeGameState resets the round. detachView unregisters and ends the game.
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

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackCardInfo;
import com.galvaro.jufun.data.api.socket.response.EnterGameResponse;
import com.galvaro.jufun.data.api.socket.response.GameResultResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.event.AddSeatEvent;
import com.galvaro.jufun.event.BetResponseEvent;
import com.galvaro.jufun.event.BettingResponseEvent;
import com.galvaro.jufun.event.GameEndEvent;
import com.galvaro.jufun.event.GameResultAnimationEndEvent;
import com.galvaro.jufun.event.GameResultEvent;
import com.galvaro.jufun.event.KickSeatUserRequestEvent;
import com.galvaro.jufun.event.OwnerStopLiveEvent;
import com.galvaro.jufun.event.PreAddSeatEvent;
import com.galvaro.jufun.event.RoomInfoEvent;
import com.galvaro.jufun.event.ShowDiceHistoryDialogEvent;
import com.galvaro.jufun.event.StopLiveEvent;
import com.galvaro.jufun.event.UnBettingResponseEvent;
import com.galvaro.jufun.game.BetDataUtils;
import com.galvaro.jufun.game.GameStatus;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.game.baijiale.data.response.BaijialeResultDetailItem;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.SoundHelper;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.customDialog.BaijialeBetDialog;
import com.galvaro.jufun.view.customview.customDialog.BlackJackBetDialog;
import com.galvaro.jufun.view.customview.customDialog.CustomShareDialog;
import com.galvaro.jufun.view.customview.customDialog.GameResultCenterDialog;
import com.galvaro.jufun.view.customview.game.dice.DiceBetDialog;
import com.galvaro.jufun.view.impl.LiveBetGamePluginView;
import com.galvaro.jufun.view.toast.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveBetGamePluginFragmentPresenter extends BasePresenter<LiveBetGamePluginView> {


    /**
     * Bound to the main Looper, so the delayed result-reveal callbacks run on the UI thread, the
     * same thread as the MAIN-mode subscribers that change the same fields.
     */
    private Handler handler;
    /**
     * Bet limits from the room or enter-game response; showBet passes betLower, betUpper and
     * playerCoinLower unchanged to whichever bet dialog it builds.
     */
    private int betLower;
    private int betUpper;
    private int playerCoinLower;

    private BlackJackBetDialog blackJackBetDialog;
    private DiceBetDialog diceBetDialog;
    private BaijialeBetDialog baijialeBetDialog;
    private boolean isPrivateLive;

    /**
     * Per-user card data from the latest non-empty room snapshot. It is set to null by
     * clearSeatGameData and cleared by gameEnd.
     */
    private Map<String, BlackJackCardInfo> cardInfoMap;
    /**
     * Holds only 0 or 8. setGameStateFromRoomInfoResponse stores 0 when the current user is in the
     * seat list and 8 otherwise, so showBetState(0) is not repeated while the user stays seated.
     */
    private int userShowSeatStatus;
    private GameResultCenterDialog diceResultCenterDialog;
    private GameStatus gameStatus;
    private String roomId;
    /**
     * Code of the running game, and the value GameType.valueOfFromCode maps. -1 means no game:
     * setGameStateFromRoomInfoResponse then only clears pending betting entries.
     */
    private int currentGameId;

    private List<SeatUser> seatUserList;
    /**
     * Filled by addAll on each room snapshot that has seats; nothing in this class reads it back
     * or clears it.
     */
    private List<SeatUser> hisSeatUserList;

    private User currentUser;

    /**
     * Bets placed this round, keyed by String. BetDataUtils fills and checks it, and it also
     * decides whether a seated user may be kicked.
     */
    private Map<String, Object> betInfoMap;
    /**
     * Pending betting notices, keyed by the sender's user id, so a user has at most one entry.
     * Added by bettingResponse and removed on unbetting, on the final bet response, or on a reset.
     */
    private SparseArray<BettingResponse> bettingResponseSparseArray;
    /**
     * Role of the current user; it comes from the Bundle and may be promoted to ASSIST by a room
     * snapshot.
     */
    private UserLiveCharacterType userLiveCharacterType;

    private int roomOwnerId;
    private String roomOwnerNick, roomOwnerAvatar;

    /**
     * Sets the empty starting state: no game (-1), user not seated (8), status NONE, and empty
     * collections, so event handlers that fire before a snapshot is read still find non-null
     * collections.
     */
    public LiveBetGamePluginFragmentPresenter() {
        handler = new Handler(Looper.getMainLooper());
        betInfoMap = new HashMap<>();
        seatUserList = new ArrayList<>();
        hisSeatUserList = new ArrayList<>();
        bettingResponseSparseArray = new SparseArray<>();
        currentGameId = -1;
        userShowSeatStatus = 8;
        gameStatus = GameStatus.NONE;
    }

    @Override
    public void attachView(LiveBetGamePluginView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Expects a Bundle holding "userLiveCharacterType" (an enum name; valueOf throws on null or an
     * unknown name) and either a RoomInfoResponse under "extra_key_seat_datas" or an
     * EnterGameResponse under "extra_key_enter_game".
     */
    public void init(Bundle bundle) {
        clearCurrentBetData();
        // From here on, the @Subscribe methods below receive events until detachView unregisters.
        EventBus.getDefault().register(this);
        currentUser = KratosApplication.getUserData();

        roomOwnerId = bundle.getInt("roomOwnerId");
        roomOwnerNick = bundle.getString("roomOwnerNick");
        roomOwnerAvatar = bundle.getString("roomOwnerAvatar");

        isPrivateLive = bundle.getBoolean("isPrivateLive");
        userLiveCharacterType = UserLiveCharacterType.valueOf(bundle.getString("userLiveCharacterType"));
        if (bundle.getSerializable("extra_key_seat_datas") != null) {
            RoomInfoResponse roomInfoResponse = (RoomInfoResponse) bundle.getSerializable("extra_key_seat_datas");
            currentGameId = roomInfoResponse.getGameId();
            betLower = roomInfoResponse.getBetLower();
            betUpper = roomInfoResponse.getBetUpper();
            playerCoinLower = roomInfoResponse.getPlayerCoinLower();
            // roomId and currentGameId are set before the call below because it sends roomId to
            // DataClient and skips all seat handling while currentGameId is -1.
            roomId = roomInfoResponse.getRoomId();

            setGameStateFromRoomInfoResponse(roomInfoResponse);
        } else {
            EnterGameResponse enterGameResponse = (EnterGameResponse) bundle.getSerializable("extra_key_enter_game");
            // Entering through an enter-game response starts in the seat-holding phase with no
            // seats, so the seats are drawn empty with all-null data.
            gameStatus = GameStatus.START_HOLD_SEAT;

            currentGameId = enterGameResponse.getGameId();
            betLower = enterGameResponse.getBetLower();
            betUpper = enterGameResponse.getBetUpper();
            playerCoinLower = enterGameResponse.getPlayerCoinLower();
            roomId = bundle.getString("roomId");

            updateSeats(null, null, null, null);
        }
        SystemUtils.checkGameNeedUpgrade(getMvpView().getContext(), currentGameId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bettingResponse(BettingResponseEvent bettingResponseEvent) {
        // put replaces any earlier notice from the same user; the seats are then redrawn with the
        // current bet and card maps.
        bettingResponseSparseArray.put(bettingResponseEvent.getBettingResponse().getFromUserId(), bettingResponseEvent.getBettingResponse());
        updateSeats(bettingResponseSparseArray, betInfoMap, cardInfoMap, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unbettingResponse(UnBettingResponseEvent unBettingResponseEvent) {
        // Dropping the user's pending notice and redrawing removes the "betting" marker from that
        // seat.
        bettingResponseSparseArray.remove(unBettingResponseEvent.getBettingResponse().getFromUserId());
        updateSeats(bettingResponseSparseArray, betInfoMap, cardInfoMap, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomInfoEvent roomInfoEvent) {
        RoomInfoResponse roomInfoResponse = roomInfoEvent.getRoomInfoResponse();
        setGameStateFromRoomInfoResponse(roomInfoResponse);
    }

    /**
     * Merges a room snapshot into the presenter's state. Order: game status, owner identity,
     * assist role, then the seats. The seat step runs only while a game id is known and either
     * rebuilds or clears all seat data.
     */
    private void setGameStateFromRoomInfoResponse(RoomInfoResponse roomInfoResponse) {
        // A NONE status in the snapshot leaves the current gameStatus as it is. GAME_END makes a
        // PLAYER clear the finished round's state.
        if (roomInfoResponse.getGameStatus() != GameStatus.NONE) {
            gameStatus = roomInfoResponse.getGameStatus();
            if (roomInfoResponse.getGameStatus() == GameStatus.GAME_END && userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                clearGameStatus();
            }
        }
        // A snapshot with an owner nick also updates the game id and asks the server for the dice
        // bet history and the live account of roomId.
        if (!TextUtils.isEmpty(roomInfoResponse.getRoomOwnerNick())) {
            if (roomInfoResponse.getGameStatus() != GameStatus.NONE) {
                gameStatus = roomInfoResponse.getGameStatus();
                currentGameId = roomInfoResponse.getGameId();

                DataClient.getDiceBetHis(roomId);
                DataClient.queryLiveAccount(roomId);
            }

            roomOwnerId = roomInfoResponse.getRoomOwnerId();
            roomOwnerNick = roomInfoResponse.getRoomOwnerNick();
            roomOwnerAvatar = roomInfoResponse.getRoomOwnerAvatar();
        }

        // isAssist is a nullable Integer checked for null before comparing with 1; a PLAYER is
        // never demoted to ASSIST.
        if (roomInfoResponse.getIsAssist() != null && roomInfoResponse.getIsAssist() == 1 && userLiveCharacterType != UserLiveCharacterType.PLAYER) {
            userLiveCharacterType = UserLiveCharacterType.ASSIST;
        }

        if (currentGameId != -1) {
            if (roomInfoResponse.getSeatUserList() != null && !roomInfoResponse.getSeatUserList().isEmpty()) {
                seatUserList = roomInfoResponse.getSeatUserList();
                hisSeatUserList.addAll(roomInfoResponse.getSeatUserList());
                // A snapshot with bet data rebuilds betInfoMap from the response for the current
                // game type; without it, BetDataUtils checks the existing map against the new seat
                // list.
                if (roomInfoResponse.getBetInfoMap() != null) {
                    BetDataUtils.parserRoomInfoBetData(roomInfoResponse, GameType.valueOfFromCode(currentGameId), betInfoMap, seatUserList);
                } else {
                    BetDataUtils.checkBetInfoDataMap(seatUserList, betInfoMap);
                }
                // The seated marker is stored as 0 only when it changes, but storing 8 and calling
                // showBetState(8) happens on every snapshot without the user.
                if (Stream.of(roomInfoResponse.getSeatUserList()).anyMatch(seatUser -> seatUser.getUserId() == currentUser.getUserId())) {
                    if (userShowSeatStatus != 0) {
                        getMvpView().showBetState(0);
                        userShowSeatStatus = 0;
                    }
                } else {
                    userShowSeatStatus = 8;
                    getMvpView().showBetState(8);
                }

                // Pending betting entries are checked against the new seat list and betInfoMap
                // before the redraw, so the redraw below uses the checked set.
                BetDataUtils.checkBettingResponseArray(seatUserList, bettingResponseSparseArray, betInfoMap);
                seatUserList = roomInfoResponse.getSeatUserList();


                // An empty or missing card map keeps the previous cardInfoMap rather than wiping
                // the cards already shown.
                if (roomInfoResponse.getCardInfoMap() != null && !roomInfoResponse.getCardInfoMap().isEmpty()) {
                    cardInfoMap = roomInfoResponse.getCardInfoMap();
                }
                // Seats are redrawn after cardInfoMap is updated, so card data from this snapshot
                // is drawn at once.
                updateSeats(bettingResponseSparseArray, betInfoMap, cardInfoMap, null);
                if (Stream.of(roomInfoResponse.getSeatUserList()).noneMatch(seatUser -> seatUser.getUserId() == currentUser.getUserId())) {
                    getMvpView().hideBet();
                }
            } else {
                // Empty seat list: the user is marked unseated, the seats are redrawn with no
                // data, and the seat list, bet map and pending notices are emptied.
                userShowSeatStatus = 8;

                bettingResponseSparseArray.clear();
                updateSeats(null, null, null, null);
                getMvpView().hideBet();

                if (seatUserList != null) {
                    seatUserList.clear();
                }
                clearCurrentBetData();
                bettingResponseSparseArray.clear();
            }
        } else {
            bettingResponseSparseArray.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void betResponse(BetResponseEvent betResponseEvent) {
        switch (betResponseEvent.getBetResponse().getCode()) {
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

        bettingResponseSparseArray.remove(betResponseEvent.getBetResponse().getFromUserId());
        // Only a VIEWER hides the bet UI, and only when the answer is for their own bet; other
        // roles keep it.
        switch (userLiveCharacterType) {
            case VIEWER:
                if (betResponseEvent.getBetResponse().getFromUserId() == currentUser.getUserId()) {
                    getMvpView().hideBet();
                }
                break;
        }
        GameType gameType = GameType.valueOfFromCode(currentGameId);
        // The bet info is added to betInfoMap under the sender's id, using the parser for the
        // current game type.
        BetDataUtils.parserBetDataToMap(gameType, betResponseEvent.getBetResponse().getFromUserId(), betResponseEvent.getBetResponse().getBetInfo(), betInfoMap);

        updateSeats(bettingResponseSparseArray, betInfoMap, cardInfoMap, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent gameResultEvent) {
        GameResultResponse gameResultResponse = gameResultEvent.getGameResultResponse();
        GameType gameType = GameType.valueOfFromCode(currentGameId);
        switch (gameType) {
            case BAIJIALE:
                parserBaijialeResult(gameResultEvent, gameResultResponse);
                break;
        }
    }

    /**
     * A null response does nothing. Without detail items the round is reset at once with null
     * coins, so showGameResultDialog shows nothing. Otherwise the per-user details are indexed and
     * the staged reveal begins.
     */
    private void parserBaijialeResult(GameResultEvent gameResultEvent, GameResultResponse gameResultResponse) {
        if (gameResultResponse != null) {
            if (gameResultResponse.getBaijialeResultDetailItems() != null) {
                getMvpView().showSurplusPokerBackChildView();

                Map<String, BaijialeResultDetailItem> baijialeResultDetailItemMap = new HashMap<>();
                Map<Integer, Integer> pairCoinsMap = new HashMap<>();
                Map<Integer, Integer> coinsMap = new HashMap<>();
                // Three indexes by user id: details (String key) for seat drawing, pair winnings
                // only where pairCoins is non-null, and main coins. If a user id repeats, the
                // later item overwrites the earlier one.
                Stream.of(gameResultResponse.getBaijialeResultDetailItems())
                        .forEach(value -> {
                            baijialeResultDetailItemMap.put(String.valueOf(value.getUserId()), value);
                            if (value.getPairCoins() != null) {
                                pairCoinsMap.put(value.getUserId(), value.getPairCoins());
                            }
                            coinsMap.put(value.getUserId(), value.getCoins());
                        });
                showViewerCard(gameResultEvent, baijialeResultDetailItemMap, pairCoinsMap, coinsMap);
            } else {
                clearBaijialeGameState(gameResultEvent, gameResultResponse, null);
            }
        }
    }

    /**
     * Final stage of the reveal: the owner's detail (or null if absent) goes to the view. Pair
     * winnings are shown after 500 ms, main coins 1000 ms later, and the reset 2100 ms after the
     * 500 ms mark. Without pairs, coins show at 500 ms and the reset comes at 1500 ms.
     */
    private void showOwnerGameResultDataChange(GameResultEvent gameResultEvent, GameResultResponse gameResultResponse, Map<Integer, Integer> pairCoinsMap, Map<Integer, Integer> coinsMap) {
        if (getMvpView() != null) {
            getMvpView().updateBaijialeOwnerPokerData(Stream.of(gameResultResponse.getBaijialeResultDetailItems())
                            .filter(value -> value.getUserId() == roomOwnerId)
                            .findFirst()
                            .orElseGet(() -> null)
                    , userLiveCharacterType == UserLiveCharacterType.PLAYER);

            handler.postDelayed(() -> {
                // Every delayed step checks for a view again, because it may have been detached
                // while the callback waited.
                if (getMvpView() != null) {
                    if (!pairCoinsMap.isEmpty()) {
                        getMvpView().showCoinChange(pairCoinsMap, seatUserList, getMvpView().getContext().getString(R.string.pair));
                        handler.postDelayed(() -> {
                            if (getMvpView() != null) {
                                getMvpView().showCoinChange(coinsMap, seatUserList, "");
                            }
                        }, 1000);
                    } else {
                        getMvpView().showCoinChange(coinsMap, seatUserList, "");
                    }

                    handler.postDelayed(() -> clearBaijialeGameState(gameResultEvent, gameResultResponse, coinsMap), pairCoinsMap.isEmpty() ? 1000 : 2100);
                }
            }, 500);
        }
    }

    // Reveals one seated user's cards per pass; once all are shown, moves on to the owner's result.
    private void showViewerCard(GameResultEvent gameResultEvent, Map<String, BaijialeResultDetailItem> baijialeResultDetailItemMap, Map<Integer, Integer> pairCoinsMap, Map<Integer, Integer> coinsMap) {
        // Picks the first user in seat order whose detail has not been shown and marks it shown
        // and showed; showed stops the same user from being picked again.
        String showCardUserId = null;
        if (seatUserList != null) {
            for (SeatUser seatUser : seatUserList) {
                BaijialeResultDetailItem baijialeResultDetailItem = baijialeResultDetailItemMap.get(String.valueOf(seatUser.getUserId()));
                if (baijialeResultDetailItem != null && !baijialeResultDetailItem.isShowed()) {
                    baijialeResultDetailItem.setShow(true);
                    baijialeResultDetailItem.setShowed(true);
                    showCardUserId = String.valueOf(baijialeResultDetailItem.getUserId());
                    break;
                }
            }
        }

        if (getMvpView() != null) {
            if (!TextUtils.isEmpty(showCardUserId)) {
                Set<Map.Entry<String, BaijialeResultDetailItem>> entries = baijialeResultDetailItemMap.entrySet();
                // Clearing show on every other entry makes only the chosen user's cards be
                // displayed in this redraw.
                for (Iterator<Map.Entry<String, BaijialeResultDetailItem>> iterator = entries.iterator(); iterator.hasNext(); ) {
                    Map.Entry<String, BaijialeResultDetailItem> stringBaijialeResultDetailItemEntry = iterator.next();
                    if (!stringBaijialeResultDetailItemEntry.getKey().equals(showCardUserId)) {
                        stringBaijialeResultDetailItemEntry.getValue().setShow(false);
                    }
                }

                updateSeats(bettingResponseSparseArray, betInfoMap, cardInfoMap, baijialeResultDetailItemMap);
                // Each pass comes 1500 ms after the previous one. For three seated users with
                // results, passes run at 0, 1500 and 3000 ms, and the pass at 4500 ms finds none
                // and moves on to the owner stage.
                handler.postDelayed(() -> showViewerCard(gameResultEvent, baijialeResultDetailItemMap, pairCoinsMap, coinsMap), 1500);
            } else {
                showOwnerGameResultDataChange(gameResultEvent, gameResultEvent.getGameResultResponse(), pairCoinsMap, coinsMap);
            }
        }
    }

    /**
     * Ends a baijiale round. GameResultAnimationEndEvent is posted even with no view; the rest
     * needs the view and returns the state to seat-holding. coinsMap may be null, which leaves out
     * the result dialog.
     */
    private void clearBaijialeGameState(GameResultEvent gameResultEvent, GameResultResponse gameResultResponse, Map<Integer, Integer> coinsMap) {
        EventBus.getDefault().post(new GameResultAnimationEndEvent(gameResultResponse));
        if (getMvpView() != null) {
            DataClient.queryLiveAccount(roomId);

            // Seat and bet data are cleared and the dialog is built before checkGameCode, whose
            // gameEnd path resets currentGameId and seatUserList.
            clearSeatGameData();
            clearCurrentBetData();
            showGameResultDialog(gameResultResponse, coinsMap);
            checkGameCode(gameResultEvent);
            // The owner's poker data is set to null only when the round had detail items;
            // otherwise the view's owner data is left unchanged.
            if (gameResultResponse.getBaijialeResultDetailItems() != null) {
                getMvpView().updateBaijialeOwnerPokerData(null, userLiveCharacterType == UserLiveCharacterType.PLAYER);
            }

            gameStatus = GameStatus.START_HOLD_SEAT;

            showBetState();
            getMvpView().hideSurplusPokerBackChildView();

            // Shows the dice history panel again with the owner's game coin count from this
            // result.
            EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(View.VISIBLE, roomId, gameResultResponse.getOwnerGameCoinNum()));
        }
    }

    /**
     * Resets the round state for baijiale only; for other game types this does nothing. PLAYER
     * passes through here when a snapshot reports GAME_END.
     */
    public void clearGameStatus() {
        GameType gameType = GameType.valueOfFromCode(currentGameId);
        switch (gameType) {
            case BAIJIALE:
                if (getMvpView() != null) {
                    clearSeatGameData();
                    getMvpView().updateBaijialeOwnerPokerData(null, userLiveCharacterType == UserLiveCharacterType.PLAYER);
                    clearCurrentBetData();
                    gameStatus = GameStatus.START_HOLD_SEAT;
                    showBetState();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OwnerStopLiveEvent ownerStopLiveEvent) {
        dismissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopLiveEvent stopLiveEvent) {
        dismissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void preAddSeat(PreAddSeatEvent preAddSeatEvent) {
        switch (userLiveCharacterType) {
            case VIEWER:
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
                            EventUtils.getInstance().setClickEmptyChairButtonInRoom(getMvpView().getContext(), currentGameId);
                            break;
                    }
                }
                break;
            case PLAYER:
                new CustomShareDialog.
                        Builder(getMvpView().getContext())
                        .setDescription(R.string.share_video_to_friends)
                        .setShareData(roomId, CustomShareDialog.Type.SHARE_LIVE)
                        .setPrivateLive(isPrivateLive)
                        .show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSeatFail(AddSeatEvent addSeatEvent) {
        switch (addSeatEvent.getAddSeatResponse().getCode()) {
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
     * Builds the round-result dialog only when coins holds the current user's id. A negative
     * amount plays the lose sound; zero or more plays the coin sound. Each entry becomes the
     * user's own card, the owner, or a seated user; zero counts as a win.
     */
    private void showGameResultDialog(GameResultResponse response, Map<Integer, Integer> coins) {
        GameResultCenterDialog.UserViewData mineViewData = null;
        List<GameResultCenterDialog.UserViewData> winViewDatas = new ArrayList<>(4);
        List<GameResultCenterDialog.UserViewData> loseViewDatas = new ArrayList<>(4);

        if (coins != null && currentUser != null && coins.containsKey(currentUser.getUserId())) {
            SoundHelper.getInstance().playSound(coins.get(currentUser.getUserId()) < 0 ? R.raw.lose : R.raw.coin_sound);
            for (Map.Entry<Integer, Integer> result : coins.entrySet()) {
                if (result.getKey() == currentUser.getUserId()) {
                    mineViewData = new GameResultCenterDialog.UserViewData(result.getKey(),
                            currentUser.getNickName(),
                            currentUser.getAvatar(),
                            result.getValue(),
                            currentUser.getUserId() == roomOwnerId);
                    Log.d("debug", "avatar uri string " + currentUser.getAvatar());

                } else if (result.getKey() == roomOwnerId) {
                    GameResultCenterDialog.UserViewData user = new GameResultCenterDialog.UserViewData(result.getKey(),
                            roomOwnerNick,
                            roomOwnerAvatar,
                            result.getValue(),
                            true);
                    if (result.getValue() >= 0) {
                        winViewDatas.add(user);
                    } else {
                        loseViewDatas.add(user);
                    }
                } else {
                    // A result whose user is neither the owner nor in seatUserList finds no seat
                    // and is left out of both lists.
                    if (seatUserList != null) {
                        for (SeatUser seatUser : seatUserList) {
                            if (result.getKey() == seatUser.getUserId()) {
                                GameResultCenterDialog.UserViewData user = new GameResultCenterDialog.UserViewData(result.getKey(),
                                        seatUser.getNickName(),
                                        seatUser.getAvatarUri(),
                                        result.getValue(),
                                        seatUser.getUserId() == roomOwnerId);
                                if (result.getValue() >= 0) {
                                    winViewDatas.add(user);
                                } else {
                                    loseViewDatas.add(user);
                                }
                                break;
                            }
                        }
                    }
                }
            }

            // The dialog is kept in a field so dismissDialog can close it when the live stops or
            // the view detaches.
            diceResultCenterDialog = new GameResultCenterDialog
                    .Builder(getMvpView().getContext())
                    .setRoomId(roomId)
                    .setMineViewData(mineViewData)
                    .setWinViewDatas(winViewDatas)
                    .setLoseViewDatas(loseViewDatas)
                    .setOwnerGiftCoins(response.getOwnerGiftCoins())
                    .setUserGiftCoins(response.getUserGiftCoins())
                    .setOwnerGameRoundOffCoins(response.getOwnerRoundOffCoins())
                    .setSiteFees(response.getSiteFees())
                    .setOwnerGameCoinNum(response.getOwnerGameCoinNum())
                    .setGiftProps(response.getGiftProps())
                    .show();

        }
    }

    /**
     * GAME_ERROR_OUTNUMBER and LIVE_OWNER_COIN_SHOAT_END both end the game and post GameEndEvent;
     * ENTER_GAME_COIN_SHOAT only warns the user. Other codes do nothing here.
     */
    private void checkGameCode(GameResultEvent gameResultEvent) {
        switch (gameResultEvent.getGameResultResponse().getCode()) {
            case GAME_ERROR_OUTNUMBER:
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.live_game_error_outnumber), android.widget.Toast.LENGTH_SHORT);
                gameEnd();
                EventBus.getDefault().post(new GameEndEvent(gameResultEvent.getGameResultResponse()));
                break;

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

                gameEnd();
                EventBus.getDefault().post(new GameEndEvent(gameResultEvent.getGameResultResponse()));
                break;
        }
    }

    /**
     * Opens the bet UI only when BetDataUtils allows betting and seating has not been stopped.
     * Otherwise a seated VIEWER is told with a toast; others get no feedback.
     */
    public void showBetState() {
        if (BetDataUtils.canBet(userLiveCharacterType, seatUserList, currentUser, betInfoMap) && gameStatus != GameStatus.STOP_SEAT) {
            getMvpView().showBet();
        } else if (userLiveCharacterType == UserLiveCharacterType.VIEWER && BetDataUtils.isOnSeat(userLiveCharacterType, seatUserList, currentUser)) {
            Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.playing_pre_bet_des), android.widget.Toast.LENGTH_SHORT);
        }
    }

    /**
     * Adds the current seat list and game type to the given maps; any of the maps may be null, as
     * init and the empty-seat path pass all nulls.
     */
    void updateSeats(SparseArray<BettingResponse> bettingResponseSparseArray, Map<String, Object> betInfoMap, Map<String, BlackJackCardInfo> cardInfoMap, Map<String, BaijialeResultDetailItem> baijialeResultDetailItemMap) {
        getMvpView().updateSeats(seatUserList,
                bettingResponseSparseArray,
                GameType.valueOfFromCode(currentGameId),
                betInfoMap, cardInfoMap,
                baijialeResultDetailItemMap);
    }

    /**
     * Removes cards and pending betting notices and redraws, but keeps betInfoMap; callers clear
     * it separately with clearCurrentBetData.
     */
    public void clearSeatGameData() {
        cardInfoMap = null;
        bettingResponseSparseArray.clear();
        updateSeats(bettingResponseSparseArray, betInfoMap, cardInfoMap, null);
    }

    /**
     * Opens the bet dialog for the current game type, first closing any open dialog of that type
     * so only one exists. Cancelling it shows a "bet first" toast. DataClient.betting(roomId) is
     * sent after the switch for every game type.
     */
    public void showBet() {
        switch (GameType.valueOfFromCode(currentGameId)) {
            case BAIJIALE:
                dismissDialog(baijialeBetDialog);
                baijialeBetDialog = new BaijialeBetDialog.Builder(getMvpView().getContext())
                        .setRoomId(roomId)
                        .setGameId(currentGameId)
                        .setCancelable(true)
                        .setOncancelListener(dialog -> {
                            if (getMvpView() != null) {
                                Toast.showToast(getMvpView().getContext(), R.string.bet_first, android.widget.Toast.LENGTH_SHORT);
                            }
                        })
                        .setBetLower(betLower)
                        .setBetUpper(betUpper)
                        .setPlayerCoinLower(playerCoinLower)
                        .create();
                baijialeBetDialog.show();
                break;
            case DICE:
                dismissDialog(diceBetDialog);
                diceBetDialog = new DiceBetDialog.Builder(getMvpView().getContext())
                        .setRoomId(roomId)
                        .setGameId(currentGameId)
                        .setCancelable(true)
                        .setOncancelListener(dialog -> {
                            if (getMvpView() != null) {
                                Toast.showToast(getMvpView().getContext(), R.string.bet_first, android.widget.Toast.LENGTH_SHORT);
                            }
                        })
                        .setBetLower(betLower)
                        .setBetUpper(betUpper)
                        .setPlayerCoinLower(playerCoinLower)
                        .create();
                diceBetDialog.show();
                break;
            case BLACK_JACK:
                dismissDialog(blackJackBetDialog);
                blackJackBetDialog = new BlackJackBetDialog.Builder(getMvpView().getContext())
                        .setRoomId(roomId)
                        .setGameId(currentGameId)
                        .setCancelable(true)
                        .setOncancelListener(dialog -> {
                            if (getMvpView() != null) {
                                Toast.showToast(getMvpView().getContext(), R.string.bet_first, android.widget.Toast.LENGTH_SHORT);
                            }
                        })
                        .setBetLower(betLower)
                        .setBetUpper(betUpper)
                        .setPlayerCoinLower(playerCoinLower)
                        .create();
                blackJackBetDialog.show();
                break;
        }
        DataClient.betting(roomId);
    }

    /**
     * Returns to the no-game state: with currentGameId at -1, later room snapshots only clear
     * pending notices, and a null seatUserList makes preAddSeat treat the user as unseated. The
     * history panel is hidden.
     */
    private void gameEnd() {
        currentGameId = -1;
        seatUserList = null;

        if (betInfoMap != null) {
            betInfoMap.clear();
        }

        if (cardInfoMap != null) {
            cardInfoMap.clear();
        }
        EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(View.GONE, roomId));
        getMvpView().gameEnd(userLiveCharacterType == UserLiveCharacterType.PLAYER);
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        gameEnd();
        super.detachView();
        dismissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickSeatUserClick(KickSeatUserRequestEvent kickSeatUserRequestEvent) {
        // A user with a recorded bet or a pending betting notice is not kicked; only a user with
        // neither is sent to kickSeatViewer.
        if (BetDataUtils.isUserBet(kickSeatUserRequestEvent.getUserId(), betInfoMap) || bettingResponseSparseArray.get(kickSeatUserRequestEvent.getUserId()) != null) {
            Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getResources().getString(R.string.kick_bet_user_des), android.widget.Toast.LENGTH_SHORT);
        } else {
            DataClient.kickSeatViewer(kickSeatUserRequestEvent.getUserId(), roomId);
        }
    }


    /**
     * Closes the three bet dialogs and the result dialog, each only if it exists and is showing.
     */
    private void dismissDialog() {
        dismissDialog(baijialeBetDialog);
        dismissDialog(diceBetDialog);
        dismissDialog(blackJackBetDialog);
        dismissDialog(diceResultCenterDialog);
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Empties betInfoMap in place, so any holder of the same map sees it empty too.
     */
    private void clearCurrentBetData() {
        if (betInfoMap != null) {
            betInfoMap.clear();
        }
    }
}
