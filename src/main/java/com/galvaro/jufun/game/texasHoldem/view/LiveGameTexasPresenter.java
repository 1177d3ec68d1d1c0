/*
 * Runs a live-streamed Texas Hold'em table for one room. It subscribes on the main thread to
 * EventBus game events (deal, turns, bets, folds, results, room snapshots) and keeps the seat
 * list, per-user bet data, pending betting replies and the room owner's cards in fields. Each
 * change is pushed to the attached LiveGameTexasView. Player actions go out through DataClient
 * calls, and the server's replies come back as events that update the shared state and play voice
 * sounds. init must run after attachView, and detachView ends the game, closes dialogs and
 * unregisters; delayed steps posted to the main looper check again that a view is still attached
 * before they run.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.request.BlackJackBetInfo;
import com.galvaro.jufun.data.api.socket.response.AutoFoldResponse;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackCardInfo;
import com.galvaro.jufun.data.api.socket.response.EnterGameResponse;
import com.galvaro.jufun.data.api.socket.response.GameResultResponse;
import com.galvaro.jufun.data.api.socket.response.GameTurnResponse;
import com.galvaro.jufun.data.api.socket.response.GameUserCallResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.data.api.socket.response.TexasBeginDealResponse;
import com.galvaro.jufun.data.api.socket.response.TexasCardInfo;
import com.galvaro.jufun.event.AddSeatEvent;
import com.galvaro.jufun.event.BeginDealResponseEvent;
import com.galvaro.jufun.event.BetResponseEvent;
import com.galvaro.jufun.event.BettingResponseEvent;
import com.galvaro.jufun.event.GameAutoPubCardEvent;
import com.galvaro.jufun.event.GameCallEvent;
import com.galvaro.jufun.event.GameEndEvent;
import com.galvaro.jufun.event.GameResultEvent;
import com.galvaro.jufun.event.GameTurnEvent;
import com.galvaro.jufun.event.KickSeatUserRequestEvent;
import com.galvaro.jufun.event.OwnerStopLiveEvent;
import com.galvaro.jufun.event.RoomInfoEvent;
import com.galvaro.jufun.event.ShowDiceHistoryDialogEvent;
import com.galvaro.jufun.event.StopLiveEvent;
import com.galvaro.jufun.event.TexasBetDialogDismissEvent;
import com.galvaro.jufun.event.UnBettingResponseEvent;
import com.galvaro.jufun.game.GameStatus;
import com.galvaro.jufun.game.texasHoldem.TexasDataUtils;
import com.galvaro.jufun.game.texasHoldem.data.TexasCardType;
import com.galvaro.jufun.game.texasHoldem.data.TexasOperationType;
import com.galvaro.jufun.game.texasHoldem.data.TexasPlayerType;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemAllInResponse;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemRaiseResponse;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemResultDetailItem;
import com.galvaro.jufun.game.texasHoldem.event.AutoFoldEvent;
import com.galvaro.jufun.game.texasHoldem.event.TexasHoldemAllInEvent;
import com.galvaro.jufun.game.texasHoldem.event.TexasHoldemCheckEvent;
import com.galvaro.jufun.game.texasHoldem.event.TexasHoldemFoldEvent;
import com.galvaro.jufun.game.texasHoldem.event.TexasHoldemRaiseEvent;
import com.galvaro.jufun.game.texasHoldem.event.TexasPreAddSeatEvent;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SoundHelper;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.customDialog.BlackJackBetDialog;
import com.galvaro.jufun.view.customview.customDialog.CustomShareDialog;
import com.galvaro.jufun.view.customview.customDialog.GameResultCenterDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The room owner's hand is drawn on a separate player panel (updatePlayer, updatePlayerCoins,
 * updatePlayerType), while every other participant is drawn through the seat list. Most handlers
 * choose between the two by checking whether the event's sender equals roomOwnerId.
 */
public class LiveGameTexasPresenter extends BasePresenter<LiveGameTexasView> {

    private BlackJackBetDialog blackJackBetDialog;
    /**
     * Placed bets, filled by TexasDataUtils from bet replies and room snapshots. clearBetData
     * empties it at init, after each result, on a hand reset and when the seats empty out.
     */
    private Map<String, BlackJackBetInfo> blackJackBetInfoMap = new HashMap<>();
    /**
     * Seated users in display order; a user's position in this list is the seat index that
     * setTurnState passes to the view. gameEnd sets it to null, so readers check for null first.
     */
    private List<SeatUser> seatUserList = new ArrayList<>();
    /**
     * Betting replies still waiting for a matching bet, keyed by sender id. put replaces an
     * earlier entry for the same user, and a bet reply or an unbetting event removes it.
     */
    private SparseArray<BettingResponse> bettingResponseSparseArray = new SparseArray<>();
    /**
     * User id parsed from the snapshot's microphone holder field; -1 when nobody holds it.
     */
    private int holdMicId = -1;
    /**
     * Static, so every instance shares it and it keeps the value set by the most recent init.
     */
    public static int currentUserId;
    private int roomOwnerId;
    private String roomOwnerNick;
    private String roomOwnerAvatar;
    /**
     * -1 before a game id is known and again after gameEnd; setGameStateFromRoomInfoResponse syncs
     * seats only while it is not -1.
     */
    private int currentGameId = -1;
    private GameResultCenterDialog diceResultCenterDialog;
    public User currentUser;
    /**
     * Set to 0 when the current user appears in the snapshot's seat list and to 8 otherwise.
     */
    private int userShowSeatStatus = 8;
    private GameStatus gameStatus = GameStatus.NONE;
    /**
     * Role of the local user. PLAYER is the only role shown the owner's hole cards at deal time
     * and offered a share dialog instead of a seat. A snapshot carrying the assist flag turns any
     * other role into ASSIST.
     */
    private UserLiveCharacterType userLiveCharacterType;
    private String roomId;
    /**
     * betUpper is refreshed at each deal and also caps the minimum raise in texasRaise.
     */
    private int betLower;
    private int betUpper;
    private int playerCoinLower;
    /**
     * Set when the presenter starts from a room snapshot and again after every result.
     */
    private boolean isViewerInit;

    @Override
    public void attachView(LiveGameTexasView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Call once per attach. It registers with EventBus, which rejects a second registration of the
     * same subscriber, and it reads the attached view's context at the end. The bundle picks the
     * start path: a room snapshot under extra_key_seat_datas restores a room already in progress,
     * while an enter-game reply starts a fresh table in START_HOLD_SEAT with plain seats.
     */
    public void init(Bundle extra) {
        clearBetData();
        EventBus.getDefault().register(this);
        currentUser = KratosApplication.getUserData();
        currentUserId = currentUser.getUserId();
        roomOwnerId = extra.getInt("roomOwnerId");
        roomOwnerNick = extra.getString("roomOwnerNick");
        roomOwnerAvatar = extra.getString("roomOwnerAvatar");
        // valueOf throws if the extra is absent or names no constant, so the caller must always
        // supply a valid role name.
        userLiveCharacterType = UserLiveCharacterType.valueOf(extra.getString("userLiveCharacterType"));

        if (extra.getSerializable("extra_key_seat_datas") != null) {
            RoomInfoResponse roomInfoResponse = (RoomInfoResponse) extra.getSerializable("extra_key_seat_datas");
            currentGameId = roomInfoResponse.getGameId();
            betLower = roomInfoResponse.getBetLower();
            betUpper = roomInfoResponse.getBetUpper();
            isViewerInit = true;
            playerCoinLower = roomInfoResponse.getPlayerCoinLower();
            roomId = roomInfoResponse.getRoomId();
            setGameStateFromRoomInfoResponse(roomInfoResponse);
        } else {
            EnterGameResponse enterGameResponse = (EnterGameResponse) extra.getSerializable("extra_key_enter_game");
            gameStatus = GameStatus.START_HOLD_SEAT;
            currentGameId = enterGameResponse.getGameId();
            betLower = enterGameResponse.getBetLower();
            betUpper = enterGameResponse.getBetUpper();
            playerCoinLower = enterGameResponse.getPlayerCoinLower();
            roomId = extra.getString("roomId");
            // Null arguments draw the current seat list with no bets, betting replies or cards.
            updateSeats(null, null, null);
        }
        SystemUtils.checkGameNeedUpgrade(getMvpView().getContext(), currentGameId);
    }

    private void showViewerCard() {
        LogUtils.i("ShowViewer showViewerCard= getMvpView");
        if (getMvpView() != null) {
            getMvpView().showViewerCard();
        }
    }

    /**
     * Owner's hand for the current game. It is replaced at each deal, rebuilt from a snapshot's
     * card map, and given the turn's cards when the owner acts. clearSeatGameData and gameEnd set
     * it to null.
     */
    private TexasCardInfo cardInfo;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeginDealResponse(BeginDealResponseEvent event) {
        gameStatus = GameStatus.STOP_SEAT;
        TexasBeginDealResponse response = new Gson().fromJson(event.getBeginDealResponse(), TexasBeginDealResponse.class);
        cardInfo = response.getCardInfo();
        betUpper = response.getBetUpper();
        LogUtils.i("coinsMap onBeginDealResponse=" + event);
        initTexasCardData(cardInfo, response);
    }

    /**
     * Shared by the deal event and by snapshot restore. The display runs 2000 ms later and is
     * skipped if the view has detached by then. It uses the cardInfo argument captured when
     * posting, not whatever the field holds later.
     */
    private void initTexasCardData(TexasCardInfo cardInfo, TexasBeginDealResponse response) {
        LogUtils.i("initTexasCardData coinsMap=" + response);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (getMvpView() != null) {
                updateSeats(bettingResponseSparseArray, blackJackBetInfoMap, cardInfo);

                if (response != null) {  //从房间信息恢复时 response 为 null
                    getMvpView().setBeginDealData(response);
                    LogUtils.i("cardInfo initTexasCardData=" + response);
                }
                // Null clears the community cards for the new hand.
                getMvpView().updatePubCard(null);
                if (userLiveCharacterType == UserLiveCharacterType.PLAYER && cardInfo != null) {
                    // Basic cards arrive as one comma-separated string; for example "a,b" becomes
                    // ["a","b"]. Roles other than PLAYER, or a missing card info, get no cards and
                    // the OTHER type.
                    getMvpView().updatePlayer(cardInfo.getBasicCardList() != null ? Arrays.asList(cardInfo.getBasicCardList().split(",")) : null, cardInfo.getCardType(), true);
                } else {
                    getMvpView().updatePlayer(null, TexasCardType.OTHER, true);
                }
                // The owner's bet total restarts at zero each deal. setPlayerType then adds the
                // owner's blind, and raise, call and all-in events add to it afterwards.
                playerCoins = 0;
                setPlayerType(response != null ? response.getCoinsMap() : null);
            }
        }, 2000);
    }

    /**
     * Coins the room owner has put in during the current hand, shown on the player panel.
     */
    private int playerCoins;

    /**
     * Resets the owner panel first (OTHER type, coins -1, empty status), then reads the blinds
     * map. firstNum keeps the first entry and secondNum ends as the last one, so with two entries
     * they are the two blinds. The smaller amount is the small blind, and a tie counts as big
     * blind. Example: {owner: 10, other: 20} makes the owner SMALL_BLIND with playerCoins 10. A
     * null, empty or single-entry map, or one without the owner, leaves the reset panel.
     */
    private void setPlayerType(Map<Integer, Integer> conins) {
        getMvpView().updatePlayerType(TexasPlayerType.OTHER);
        getMvpView().updatePlayerCoins(-1);
        getMvpView().updatePlayerStatus("");
        Map.Entry<Integer, Integer> firstNum = null, secondNum = null;
        if (conins != null && !conins.isEmpty()) {
            for (Map.Entry<Integer, Integer> entry : conins.entrySet()) {
                if (firstNum == null) {
                    firstNum = entry;
                } else {
                    secondNum = entry;
                }
            }
            if (firstNum != null && secondNum != null) {
                // Comparing the Integer key with == against an int unboxes it, so this is a value
                // comparison.
                if (firstNum.getKey() == roomOwnerId) {
                    getMvpView().updatePlayerType(firstNum.getValue() < secondNum.getValue() ? TexasPlayerType.SMALL_BLIND : TexasPlayerType.BIG_BLIND);
                    playerCoins += firstNum.getValue();
                    getMvpView().updatePlayerCoins(playerCoins);
                } else if (secondNum.getKey() == roomOwnerId) {
                    getMvpView().updatePlayerType(secondNum.getValue() < firstNum.getValue() ? TexasPlayerType.SMALL_BLIND : TexasPlayerType.BIG_BLIND);
                    playerCoins += secondNum.getValue();
                    getMvpView().updatePlayerCoins(playerCoins);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameTurnResponse(GameTurnEvent gameTurnEvent) {
        if (getMvpView() != null) {
            GameTurnResponse gameTurnResponse = gameTurnEvent.getGameTurnResponse();

            // Both conditions hold only on the owner's own device.
            if (gameTurnResponse.getFromUserId() == roomOwnerId && gameTurnResponse.getFromUserId() == currentUser.getUserId()){
                // Writes into the card info received at deal time or restored from a room snapshot;
                // there is none when the snapshot carried no cards for the owner.
                if (cardInfo != null) {
                    cardInfo.setCardList(gameTurnResponse.getCardList());
                }
                // One dialog is kept and reused for every owner turn. Its operations and listener
                // are replaced each time, so the listener always uses this turn's coin amounts.
                if (texasPlayerBetControlDialog == null) {
                    texasPlayerBetControlDialog = new TexasPlayerBetControlDialog(getMvpView().getContext());
                }
                texasPlayerBetControlDialog.addTexasOperation(gameTurnResponse.getTexasOperations(), gameTurnResponse.getRoundCoins());
                texasPlayerBetControlDialog.setOnSelectListener(type -> {
                    switch (type) {
                        case ALL_IN:
                            texasAllIn(gameTurnResponse.getUserCoins());
                            texasPlayerBetControlDialog.dismiss();
                            break;
                        case CALL:
                            texasCall(gameTurnResponse.getUserCoins());
                            texasPlayerBetControlDialog.dismiss();
                            break;
                        case FOLD:
                            texasFold();
                            texasPlayerBetControlDialog.dismiss();
                            break;
                        // Raise leaves the action dialog open while the amount dialog runs;
                        // closing it then relies on onTexasBetControlDismiss receiving an event
                        // with isPlayer set.
                        case RAISE:
                            texasRaise(gameTurnResponse.getUserCoins(),gameTurnResponse.getRoundCoins(),true);
                            break;
                        case CHECK:
                            texasCheck();
                            texasPlayerBetControlDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                });
                texasPlayerBetControlDialog.show();
            }else{
                setTurnState(gameTurnResponse);
            }
        }
    }

    /**
     * The local variable shadows the static currentUserId and holds the user whose turn it is. The
     * seat index is that user's position in seatUserList, or -1 when the user isn't seated. On
     * other devices, the room owner's turns draw nothing here.
     */
    private void setTurnState(GameTurnResponse gameTurnResponse) {
        int currentUserId = gameTurnResponse.getFromUserId();
        if (currentUserId != roomOwnerId) { //非主播
            if (currentUserId == currentUser.getUserId()) {   //轮到自己
                // On the local user's own turn, the view gets this user's seat index and the full
                // turn data.
                getMvpView().texasUserTurn(Stream.of(seatUserList).map(SeatUser::getUserId).collect(Collectors.toList()).indexOf(currentUserId), gameTurnResponse);
            } else {                                                            //其他普通成员位置
                // For another seated user, only a timer is shown at that user's seat.
                getMvpView().showOtherSeatUserAddCardTimer(Stream.of(seatUserList).map(SeatUser::getUserId).collect(Collectors.toList()).indexOf(currentUserId), currentUserId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameCheckResponse(TexasHoldemCheckEvent event) {
        if (getMvpView() != null) {
            getMvpView().onTexasBetControlDialogDismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameRaiseResponse(TexasHoldemRaiseEvent event) {
        TexasHoldemRaiseResponse response = event.getTexasHoldemRaiseResponse();
        if (getMvpView() != null) {
            if (response.getFromId() == roomOwnerId) {
                playerCoins += response.getBetCoins();
                getMvpView().updatePlayerCoins(playerCoins);
            } else {
                getMvpView().setGameRaise(event.getTexasHoldemRaiseResponse());
            }
            playTexasMuisc(TexasOperationType.RAISE, response.getFromId(), getGender(response.getFromId()));
            getMvpView().onTexasBetControlDialogDismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserFoldResponse(TexasHoldemFoldEvent event) {
        LogUtils.i("fold onUserFoldResponse" + event);
        if (getMvpView() != null) {
            getMvpView().setFoldData(event.getTexasHoldemFoldResponse());
            if (event.getTexasHoldemFoldResponse().getFromUserId() == roomOwnerId) {
                getMvpView().updatePlayerStatus(getMvpView().getContext().getResources().getString(R.string.fold));
            }
            getMvpView().onTexasBetControlDialogDismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAllInResponse(TexasHoldemAllInEvent event) {
        TexasHoldemAllInResponse response = event.getTexasHoldemAllInResponse();
        if (getMvpView() != null) {
            if (response.getFromId() == roomOwnerId) {
                playerCoins += response.getBetCoins();
                getMvpView().updatePlayerCoins(playerCoins);
                getMvpView().updatePlayerStatus(getMvpView().getContext().getResources().getString(R.string.all));
            } else {
                getMvpView().setAllInData(event.getTexasHoldemAllInResponse());
            }
            playTexasMuisc(TexasOperationType.ALL_IN, response.getFromId(), getGender(response.getFromId()));
            getMvpView().onTexasBetControlDialogDismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoFoldResponse(AutoFoldEvent event) {
        AutoFoldResponse response = event.getAutoFoldResponse();
        playTexasMuisc(TexasOperationType.FOLD, response.getFromUserId(), getGender(response.getFromUserId()));
        if (getMvpView() != null) {
            getMvpView().onTexasBetControlDialogDismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoPubCardResponse(GameAutoPubCardEvent event) {
        if (getMvpView() != null) {
            getMvpView().updatePubCard(event.getGameAutoPubCardResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameCallResponse(GameCallEvent event) {
        GameUserCallResponse response = event.getGameUserCallResponse();
        if (getMvpView() != null) {
            if (response.getFromUserId() == roomOwnerId) {
                playerCoins += response.getBetCoins();
                getMvpView().updatePlayerCoins(playerCoins);
            } else {
                getMvpView().setGameCallData(event.getGameUserCallResponse());
            }
            playTexasMuisc(TexasOperationType.CALL, response.getFromUserId(), getGender(response.getFromUserId()));
            getMvpView().onTexasBetControlDialogDismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bettingResponse(BettingResponseEvent event) {
        bettingResponseSparseArray.put(event.getBettingResponse().getFromUserId(), event.getBettingResponse());
        updateSeats(bettingResponseSparseArray, blackJackBetInfoMap, cardInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unbettingResponse(UnBettingResponseEvent event) {
        bettingResponseSparseArray.remove(event.getBettingResponse().getFromUserId());
        updateSeats(bettingResponseSparseArray, blackJackBetInfoMap, cardInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomInfoEvent event) {
        RoomInfoResponse roomInfoResponse = event.getRoomInfoResponse();
        setGameStateFromRoomInfoResponse(roomInfoResponse);
    }


    /**
     * Applies a room snapshot in stages: game status, owner identity, assist role, then seats,
     * bets, microphone holder and cards. Seats are synced only while a game id is known. A
     * snapshot without seated users resets everything seat-related.
     */
    private void setGameStateFromRoomInfoResponse(RoomInfoResponse roomInfoResponse) {
        LogUtils.i("ShowViewer  RoomInfoResponse status:" + roomInfoResponse.getGameStatus() + " isViewerInit=" + isViewerInit);
        if (roomInfoResponse.getGameStatus() != GameStatus.NONE) {
            gameStatus = roomInfoResponse.getGameStatus();
            // A finished game resets the PLAYER side's table at once; other roles keep what is
            // drawn until the next snapshot or result.
            if (roomInfoResponse.getGameStatus() == GameStatus.GAME_END) {
                if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                    clearGameStatus();
                }
            }
        } else if (isViewerInit && roomInfoResponse.getGameStatus() == GameStatus.NONE) {
            //进入房间 主播此时开启了直播，游戏未开始

        }
        // Owner fields, and for a running game the game id, are refreshed only when the snapshot
        // names the owner. The history and account queries go out on every such snapshot whose
        // status isn't NONE.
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

        // getIsAssist is boxed, so it is checked for null first. PLAYER keeps its role even when
        // the flag is set.
        if (roomInfoResponse.getIsAssist() != null && roomInfoResponse.getIsAssist() == 1) {
            if (userLiveCharacterType != UserLiveCharacterType.PLAYER) {
                userLiveCharacterType = UserLiveCharacterType.ASSIST;
            }
        }

        // With no game id, only pending betting replies are dropped; seats and bets stay as drawn.
        if (currentGameId == -1) {
            bettingResponseSparseArray.clear();
        } else {
            if (roomInfoResponse.getSeatUserList() != null && !roomInfoResponse.getSeatUserList().isEmpty()) {
                seatUserList = roomInfoResponse.getSeatUserList();
                // A snapshot with a bet map rebuilds bet data from that map; otherwise
                // checkBetInfoDataMap is run against the new seat list.
                if (roomInfoResponse.getBetInfoMap() != null) {
                    TexasDataUtils.parserRoomInfoBetData(roomInfoResponse, blackJackBetInfoMap, seatUserList);
                } else {
                    TexasDataUtils.checkBetInfoDataMap(seatUserList, blackJackBetInfoMap);
                }

                if (!TextUtils.isEmpty(roomInfoResponse.getHoldMicUser())) {
                    // parseInt throws NumberFormatException if the field isn't a plain integer.
                    holdMicId = Integer.parseInt(roomInfoResponse.getHoldMicUser());
                } else {
                    holdMicId = -1;
                }

                if (Stream.of(roomInfoResponse.getSeatUserList()).anyMatch(value -> value.getUserId() == currentUser.getUserId())) {
                    if (userShowSeatStatus != 0) {
                        userShowSeatStatus = 0;
                    }
                } else {
                    userShowSeatStatus = 8;
                }
                // Pending betting replies are reconciled with the new seats and bets before the
                // redraw.
                TexasDataUtils.checkBettingResponseArray(seatUserList, bettingResponseSparseArray, blackJackBetInfoMap);
                seatUserList = roomInfoResponse.getSeatUserList();
                updateSeats(bettingResponseSparseArray, blackJackBetInfoMap, cardInfo);
                // Card data in the snapshot replays the deal display with a null response, so no
                // begin-deal data or blinds are applied. The owner's entry carries the player's
                // hole cards.
                if (roomInfoResponse.getCardInfoMap() != null && !roomInfoResponse.getCardInfoMap().isEmpty()) {
                    // The card map is keyed by user id as a string. When the owner has no entry,
                    // the previous cardInfo is replayed unchanged.
                    BlackJackCardInfo ownerCardInfo = roomInfoResponse.getCardInfoMap().get(String.valueOf(roomOwnerId));
                    if (ownerCardInfo != null) {
                        cardInfo = new TexasCardInfo();
                        cardInfo.setCardList(ownerCardInfo.getCardList());
                        cardInfo.setBasicCardList(ownerCardInfo.getCardList());
                        cardInfo.setCardType(ownerCardInfo.getTexasCardType().getCode());
                    }
                    initTexasCardData(cardInfo, null);
                }
            } else {
                // With an empty seat list, the microphone holder, seat status, pending replies and
                // bets are all reset, and the seats are redrawn without bets or cards.
                userShowSeatStatus = 8;
                bettingResponseSparseArray.clear();
                holdMicId = -1;
                updateSeats(null, null, null);
                if (seatUserList != null) {
                    seatUserList.clear();
                }
                clearBetData();
                bettingResponseSparseArray.clear();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void betResponse(BetResponseEvent event) {
        switch (event.getBetResponse().getCode()) {
            case BET_COIN_TOO_MUCH:
                Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getResources().getText(R.string.bet_coin_too_much), Toast.LENGTH_SHORT).show();
                break;
            case BET_COIN_TOO_LITTLE:
                Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getResources().getText(R.string.bet_coin_too_little), Toast.LENGTH_SHORT).show();
                break;
            case GAME_ERROR_OUTNUMBER:
                Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getResources().getText(R.string.live_game_error_outnumber), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        bettingResponseSparseArray.remove(event.getBetResponse().getFromUserId());
        TexasDataUtils.parserBetDataToMap(event.getBetResponse().getFromUserId(), event.getBetResponse().getBetInfo(), blackJackBetInfoMap);
        updateSeats(bettingResponseSparseArray, blackJackBetInfoMap, cardInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent gameResultEvent) {
        final GameResultResponse gameResultResponse = gameResultEvent.getGameResultResponse();
        isViewerInit = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (getMvpView() != null) {
                //先显示数字动画 然后 提示框 然后 更新余额
                Map<Integer, Integer> coinmap = gameResultResponse.getCoinsMap();
                getMvpView().showCoinChange(coinmap, seatUserList);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (getMvpView() != null) {
                        DataClient.queryLiveAccount(roomId);
                        // clearSeatGameData leaves seatUserList in place, and the result dialog
                        // still needs it for seat names.
                        clearSeatGameData();
                        showAllCard(gameResultEvent.getGameResultResponse());
                        showGameResultDialog(gameResultResponse, gameResultResponse.getTexasHoldemResultDetailItems());
                        // Runs after the dialog is built, because its gameEnd path sets
                        // seatUserList to null.
                        checkGameCode(gameResultEvent);
                        // The owner's final basic cards and hand type replace the panel's cards; a
                        // result list without the owner leaves the panel as it is.
                        for (TexasHoldemResultDetailItem item : gameResultResponse.getTexasHoldemResultDetailItems()) {
                            if (item.getUserId() == roomOwnerId) {
                                getMvpView().updatePlayer(item.getBasicCardList(), item.getCardType(), true);
                            }
                        }
                        clearBetData();
                        gameStatus = GameStatus.START_HOLD_SEAT;
                    }
                }, 950);
            }
        }, 3000);
    }


    private void showAllCard(GameResultResponse response) {
        if (getMvpView() != null) {
            getMvpView().showAllCard(response);
        }
    }

    /**
     * Resets the display for one hand: seat data, the owner panel's cards and the bets, then
     * START_HOLD_SEAT. Does nothing when no view is attached.
     */
    public void clearGameStatus() {
        if (getMvpView() != null) {
            clearSeatGameData();
            getMvpView().updatePlayer(null, TexasCardType.OTHER, false);
            clearBetData();
            gameStatus = GameStatus.START_HOLD_SEAT;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OwnerStopLiveEvent event) {
        dismissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopLiveEvent event) {
        dismissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void preAddSeat(TexasPreAddSeatEvent event) {
        switch (userLiveCharacterType) {
            case VIEWER:
                if (seatUserList == null || Stream.of(seatUserList).noneMatch(value -> value.getUserId() == currentUser.getUserId())) {  //如果之前不是在座位上
                    DataClient.addSeat(roomId);
                }
                break;
            case PLAYER:
                new CustomShareDialog.Builder(getMvpView().getContext()).setDescription(R.string.share_video_to_friends).setShareData(roomId, CustomShareDialog.Type.SHARE_LIVE).show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSeatFail(AddSeatEvent event) {
        switch (event.getAddSeatResponse().getCode()) {
            case GAME_ERROR_OUTNUMBER:
                Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getString(R.string.live_game_error_outnumber), Toast.LENGTH_SHORT).show();
                break;
            case SEAT_FULL:
                Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getString(R.string.seat_full), Toast.LENGTH_SHORT).show();
                break;
            case NOT_SEAT:
                Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getResources().getString(R.string.add_seat_fail), Toast.LENGTH_SHORT).show();
                break;
            case ENTER_GAME_COIN_SHOAT:
                Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getString(R.string.enter_game_coin_shoat), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Built only when TexasDataUtils.isOnGame says the local user takes part. The local user's row
     * becomes mineViewData and plays the lose or coin sound. The owner and seated users are sorted
     * into winners and losers, with zero coins counted as a win; for example, +30, 0 and -30 give
     * two winners and one loser. A result for a user who is neither local, the owner nor seated is
     * left out.
     */
    private void showGameResultDialog(GameResultResponse gameResultResponse, List<TexasHoldemResultDetailItem> gameResult) {
        if (TexasDataUtils.isOnGame(userLiveCharacterType, seatUserList, currentUser)) {
            GameResultCenterDialog.UserViewData mineViewData = null;
            // Four is only the initial capacity; the lists grow past it.
            List<GameResultCenterDialog.UserViewData> winViewDatas = new ArrayList<>(4);
            List<GameResultCenterDialog.UserViewData> loseViewDatas = new ArrayList<>(4);
            for (TexasHoldemResultDetailItem result : gameResult) {
                if (result.getUserId() == currentUser.getUserId()) {
                    SoundHelper.getInstance().playSound(result.getCoins() < 0 ? R.raw.lose : R.raw.coin_sound);
                    mineViewData = new GameResultCenterDialog.TexasUserViewData(result.getUserId(), currentUser.getNickName(), currentUser.getAvatar()
                            , result.getCoins(), result.getCardType(), currentUser.getUserId() == roomOwnerId);
                } else if (result.getUserId() == roomOwnerId) {
                    GameResultCenterDialog.UserViewData user = new GameResultCenterDialog.TexasUserViewData(result.getUserId(), roomOwnerNick, roomOwnerAvatar
                            , result.getCoins(), result.getCardType(), true);
                    if (result.getCoins() >= 0) {
                        winViewDatas.add(user);
                    } else {
                        loseViewDatas.add(user);
                    }
                } else if (seatUserList != null) {
                    for (SeatUser seatUser : seatUserList) {
                        if (result.getUserId() == seatUser.getUserId()) {
                            GameResultCenterDialog.UserViewData user = new GameResultCenterDialog.TexasUserViewData(result.getUserId(), seatUser.getNickName(), seatUser.getAvatarUri()
                                    , result.getCoins(), result.getCardType(), seatUser.getUserId() == roomOwnerId);
                            if (result.getCoins() >= 0) {
                                winViewDatas.add(user);
                            } else {
                                loseViewDatas.add(user);
                            }
                            break;
                        }
                    }
                }
            }
            diceResultCenterDialog = new GameResultCenterDialog.Builder(getMvpView().getContext()).setTexas(true).setMineViewData(mineViewData).setWinViewDatas(winViewDatas)
                    .setLoseViewDatas(loseViewDatas).setRoomId(roomId)
                    .setOwnerGiftCoins(gameResultResponse.getOwnerGiftCoins()).setUserGiftCoins(gameResultResponse.getUserGiftCoins())
                    .setGiftProps(gameResultResponse.getGiftProps()).show();
        }
    }

    /**
     * GAME_ERROR_OUTNUMBER and LIVE_OWNER_COIN_SHOAT_END end the game and broadcast GameEndEvent.
     * ENTER_GAME_COIN_SHOAT only warns, and its cast requires the view's context to be a
     * LiveActivity. Other codes do nothing.
     */
    private void checkGameCode(GameResultEvent gameResultEvent) {
        switch (gameResultEvent.getGameResultResponse().getCode()) {
            case GAME_ERROR_OUTNUMBER:
                Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getString(R.string.live_game_error_outnumber), Toast.LENGTH_SHORT).show();
                gameEnd();
                EventBus.getDefault().post(new GameEndEvent(gameResultEvent.getGameResultResponse()));
                break;
            case ENTER_GAME_COIN_SHOAT:
                Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getString(R.string.viewer_game_coin_shoat), Toast.LENGTH_SHORT).show();
                ((LiveActivity) getMvpView().getContext()).showCoinShoatAlert();
                break;
            case LIVE_OWNER_COIN_SHOAT_END:
                switch (userLiveCharacterType) {
                    case VIEWER:
                        Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getString(R.string.live_owner_game_coin_shoat), Toast.LENGTH_SHORT).show();
                        break;
                    case PLAYER:
                        Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getString(R.string.owner_game_coin_shoat), Toast.LENGTH_SHORT).show();
                        break;
                }
                gameEnd();
                EventBus.getDefault().post(new GameEndEvent(gameResultEvent.getGameResultResponse()));
                break;
        }
    }

    /**
     * Seat redraws from the event handlers go through here with the current seatUserList and
     * holdMicId; callers pass null for the rest to draw plain seats. Requires an attached view.
     */
    void updateSeats(SparseArray<BettingResponse> bettingResponseSparseArray, Map<String, BlackJackBetInfo> blackJackBetInfoMap, TexasCardInfo cardInfoMap) {
        getMvpView().updateSeats(seatUserList, bettingResponseSparseArray, blackJackBetInfoMap, cardInfoMap, holdMicId);
    }

    private TexasPlayerBetControlDialog texasPlayerBetControlDialog;

    /**
     * Each action only sends a request; the view changes when the matching response event arrives.
     */
    public void texasCall(int userCoins) {
        DataClient.texasHoldemUserCall(roomId, userCoins);
    }

    public void texasFold() {
        DataClient.foldCard(roomId);
    }

    public void texasAllIn(int userCoins) {
        DataClient.texasHoldemAllIn(roomId, userCoins);
    }

    public void texasCheck() {
        DataClient.texasHoldemCheck(roomId);
    }

    /**
     * The minimum raise is double the round's coins, capped at betUpper when betUpper is non-zero.
     * Examples: roundCoins 30 with betUpper 50 gives 50, roundCoins 20 with betUpper 100 gives 40,
     * and betUpper 0 leaves 2 × roundCoins uncapped.
     */
    public void texasRaise(int userCoins, int roundCoins ,boolean isPlayer) {
        if (getMvpView() != null) {
            int minRaise = (betUpper != 0 && roundCoins * 2 >= betUpper ? betUpper : roundCoins * 2);
            new TexasHoldemBetDialog.Builder(getMvpView().getContext()).setRoomId(roomId).setUserCoins(userCoins).setBetLower(minRaise).setBetUpper(betUpper).setPlayer(isPlayer).create().show();
        }
    }

    /**
     * Unlike updateSeats, this draws to the view only when one is attached, with cardInfo already
     * null so the seats show no cards.
     */
    public void clearSeatGameData() {
        clearBetData();
        cardInfo = null;
        bettingResponseSparseArray.clear();
        if (getMvpView() != null) {
            getMvpView().updateSeats(seatUserList, bettingResponseSparseArray, blackJackBetInfoMap, cardInfo, holdMicId);
        }
    }

    /**
     * Closes any earlier bet dialog before building a new one, so at most one is open. The betting
     * request is sent right after the dialog shows, and cancelling only shows a toast.
     */
    public void showBet() {
        dismissDialog(blackJackBetDialog);
        blackJackBetDialog = new BlackJackBetDialog.Builder(getMvpView().getContext()).setRoomId(roomId).setGameId(currentGameId)
                .setCancelable(true).setOncancelListener(dialog -> {
                    if (getMvpView() != null) {
                        Toast.makeText(getMvpView().getContext(), R.string.bet_first, Toast.LENGTH_SHORT).show();
                    }
                }).setBetLower(betLower).setBetUpper(betUpper).setPlayerCoinLower(playerCoinLower).create();
        blackJackBetDialog.show();
        DataClient.betting(roomId);
    }

    /**
     * Resets game id, seats, microphone holder, bets and cards, hides the history dialog through
     * ShowDiceHistoryDialogEvent and tells the view whether the local side is PLAYER. It calls the
     * view without a null check, so it must run while a view is attached.
     */
    private void gameEnd() {
        currentGameId = -1;
        seatUserList = null;
        holdMicId = -1;
        if (null != blackJackBetInfoMap) blackJackBetInfoMap.clear();
        cardInfo = null;
        EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(View.GONE, roomId));
        getMvpView().gameEnd(userLiveCharacterType == UserLiveCharacterType.PLAYER);
    }

    @Override
    public void detachView() {
        gameEnd();
        super.detachView();
        dismissDialog();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickSeatUserClick(KickSeatUserRequestEvent event) {
        if (!TexasDataUtils.isUserBet(event.getUserId(), blackJackBetInfoMap) && bettingResponseSparseArray.get(event.getUserId()) == null) {
            DataClient.kickSeatViewer(event.getUserId(), roomId);
        } else {
            Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getResources().getString(R.string.kick_bet_user_des), Toast.LENGTH_SHORT).show();

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTexasBetControlDismiss(TexasBetDialogDismissEvent event) {
        if (event.isPlayer()){
            if (texasPlayerBetControlDialog != null && texasPlayerBetControlDialog.isShowing()){
                texasPlayerBetControlDialog.dismiss();
            }
        }else if (getMvpView() != null) {
            getMvpView().onTexasBetControlDialogDismiss();
        }
    }

    private void dismissDialog() {
        dismissDialog(blackJackBetDialog);
        dismissDialog(diceResultCenterDialog);
        dismissDialog(texasPlayerBetControlDialog);
    }

    /**
     * Accepts null and only dismisses a dialog that is showing.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void clearBetData() {
        if (null != blackJackBetInfoMap) {
            blackJackBetInfoMap.clear();
        }
    }

    /**
     * Voice variant per user, picked once from 0..2 and then reused, so a user keeps the same
     * variant for the life of this presenter.
     */
    private SparseArray<Integer> cacheMuiscIndex = new SparseArray<>();
    Random random = new Random();

    private Integer getTexasMuiscResId(int userId) {
        Integer index = cacheMuiscIndex.get(userId);
        if (index == null) {
            index = random.nextInt(3);
            cacheMuiscIndex.put(userId, index);
        }
        return index;
    }

    /**
     * CHECK, and any type not listed, maps to an empty string.
     */
    private String getTexasOperationString(TexasOperationType type) {
        String operationName = "";
        switch (type) {
            case ALL_IN:
                operationName = "allin";
                break;
            case CALL:
                operationName = "call";
                break;
            case FOLD:
                operationName = "fold";
                break;
            case RAISE:
                operationName = "raise";
                break;
        }
        return operationName;
    }

    /**
     * Returns 1 or 2 at random on each call without reading userId, so one user can get either
     * value from one action to the next.
     */
    private int getGender(int userId) {
        return 1 + random.nextInt(2);
    }

    /**
     * Builds a raw resource name as operation_gender_variant; for example RAISE, gender 2 and
     * variant 1 give "raise_2_1". That name is looked up in R.raw and played.
     */
    private void playTexasMuisc(TexasOperationType type, int userId, int gender) {
        StringBuilder builder = new StringBuilder();
        builder.append(getTexasOperationString(type)).append("_").append(gender).append("_").append(getTexasMuiscResId(userId));
        SoundHelper.getInstance().playSound(SystemUtils.getResId(builder.toString(), R.raw.class));
    }
}
