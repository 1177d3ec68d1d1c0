/*
 * Runs one live room's Happy Bull card game: it turns EventBus socket events into calls on
 * LiveHappyBullGameView and DataClient requests. init must run first, because it reads the room
 * and game data from the Bundle and registers for events; detachView unregisters and resets. The
 * event handlers share the seat list, the bet info map keyed by user id as a string, the pending
 * betting notices and the per-user card strings, and updateSeats always sends them to the view
 * together. A round goes from START_HOLD_SEAT to dealing (STOP_SEAT), then a banker grab offered
 * two seconds later, a raise phase, and a result sequence that reveals one seat every 2.5 seconds,
 * then the owner's hand, and finally clears the table and shows a result dialog.
 */
package com.galvaro.jufun.game.happyBull;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.BullResultItem;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.request.HappyBullBetInfo;
import com.galvaro.jufun.data.api.socket.response.BeginRaiseResponse;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.EnterGameResponse;
import com.galvaro.jufun.data.api.socket.response.GameResultResponse;
import com.galvaro.jufun.data.api.socket.response.HappyBullBeginDealResponse;
import com.galvaro.jufun.data.api.socket.response.ResponseCode;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.event.AddSeatEvent;
import com.galvaro.jufun.event.BankerResponseEvent;
import com.galvaro.jufun.event.BeginDealResponseEvent;
import com.galvaro.jufun.event.BeginRaiseEvent;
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
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemRaiseResponse;
import com.galvaro.jufun.game.texasHoldem.event.TexasHoldemRaiseEvent;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SoundHelper;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.customDialog.CustomShareDialog;
import com.galvaro.jufun.view.customview.customDialog.GameResultCenterDialog;
import com.galvaro.jufun.view.customview.customDialog.HappyBullBetDialog;
import com.galvaro.jufun.view.impl.LiveHappyBullGameView;
import com.galvaro.jufun.view.toast.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveHappyBullGameFragmentPresenter extends BasePresenter<LiveHappyBullGameView> {
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * -1 means no game is active: setGameStateFromRoomInfoResponse skips seat handling while it
     * holds, and gameEnd sets it back to -1.
     */
    private int currentGameId = -1;// 当前游戏ID
    private User currentUser;
    /**
     * Keyed by user id as a decimal string, so lookups elsewhere use String.valueOf(userId); the
     * values are cast to HappyBullBetInfo for the owner entry.
     */
    private Map<String, Object> betInfoMap = new HashMap<>();
    /**
     * Replaced, not copied, by each room info push, and set to null by gameEnd, so readers below
     * check for null where the code allows it.
     */
    private List<SeatUser> seatUserList = new ArrayList<>();
    private List<SeatUser> hisSeatUserList = new ArrayList<>(); //保留所有上座用户列表
    /**
     * Keyed by the sender's user id; an entry stays until a bet, unbet or reset removes it, and it
     * stops a seated user from being kicked.
     */
    private SparseArray<BettingResponse> bettingResponseSparseArray = new SparseArray<>();
    private String roomId;
    private int roomOwnerId;
    private String roomOwnerNick;
    private String roomOwnerAvatar;
    private UserLiveCharacterType userLiveCharacterType;
    /**
     * Mirrors the last value sent to showBetState: 0 while the current user is seated, 8
     * otherwise; the comparison against it suppresses repeated calls with 0.
     */
    private int userShowSeatStatus = 8;
    /**
     * Starts at 100 and is replaced in init by the entry or room response; it is the unit for the
     * limits in checkCanTurn.
     */
    private int betLower = 100;// 当前底注
    private int betUpper;// 当前封顶值
    private int playerCoinLower;// 当前玩家入场底注,(用户身上的钻石)
    private GameStatus gameStatus = GameStatus.NONE;
    private HappyBullBetDialog happyBullBetDialog;
    /**
     * Card string per user id; set to null between rounds and filled with empty strings for every
     * seat during STOP_SEAT.
     */
    private SparseArray<String> cardList;  // 存放所有玩家的牌信息
    /**
     * Result items for the round in progress, keyed by uid; they carry the isShowed flag that
     * drives the one-seat-at-a-time reveal.
     */
    private SparseArray<BullResultItem> resultDetailItemMap; //牛牛游戏结果
    private GameResultCenterDialog diceResultCenterDialog;
    /**
     * Non-null only between the raise start and the end of the round; its multiplier map is
     * updated in place as raise responses arrive.
     */
    private BeginRaiseResponse beginRaiseResponse;  //开局抢庄
    private int bankerUserId;   //庄家ID
    /**
     * The banker's multiplier; it starts at 1 and is multiplied by betLower to set each player's
     * maximum raise in checkCanTurn.
     */
    private int bankerUserMultiple = 1;
    private boolean isPrivateLive;

    @Override
    public void attachView(LiveHappyBullGameView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Clears old bet data, subscribes to events and loads the room owner and role from the Bundle;
     * then it takes one of two paths, depending on whether a room info snapshot was passed. A
     * snapshot restores a game already running; without one an EnterGameResponse is needed and the
     * table starts empty in START_HOLD_SEAT. userLiveCharacterType must be present as the exact
     * name of an enum constant, or valueOf fails.
     */
    public void init(Bundle bundle) {
        clearCurrentBetData();
        EventBus.getDefault().register(this);
        currentUser = KratosApplication.getUserData();
        roomOwnerId = bundle.getInt("roomOwnerId");
        roomOwnerNick = bundle.getString("roomOwnerNick");
        roomOwnerAvatar = bundle.getString("roomOwnerAvatar");
        isPrivateLive = bundle.getBoolean("isPrivateLive");
        userLiveCharacterType = UserLiveCharacterType.valueOf(bundle.getString("userLiveCharacterType"));
        if (bundle.getSerializable("extra_key_seat_datas") != null) {
            // 代表进入游戏房间
            RoomInfoResponse roomInfoResponse = (RoomInfoResponse) bundle.getSerializable("extra_key_seat_datas");
            // The game id is set before setGameStateFromRoomInfoResponse runs, because that method
            // skips all seat handling while currentGameId is -1.
            currentGameId = roomInfoResponse.getGameId();
            betLower = roomInfoResponse.getBetLower();
            betUpper = roomInfoResponse.getBetUpper();
            playerCoinLower = roomInfoResponse.getPlayerCoinLower();
            roomId = roomInfoResponse.getRoomId();
            setGameStateFromRoomInfoResponse(roomInfoResponse);
        } else {
            // 代表准备开始游戏
            EnterGameResponse enterGameResponse = (EnterGameResponse) bundle.getSerializable("extra_key_enter_game");
            gameStatus = GameStatus.START_HOLD_SEAT;
            currentGameId = enterGameResponse.getGameId();
            betLower = enterGameResponse.getBetLower();
            betUpper = enterGameResponse.getBetUpper();
            playerCoinLower = enterGameResponse.getPlayerCoinLower();
            roomId = bundle.getString("roomId");
            // The seat list is still empty here, so this call draws empty seats and no bet or card
            // data.
            updateSeats(null, null, null, null);
        }
        // Runs for both paths and uses whichever game id the branch above set.
        SystemUtils.checkGameNeedUpgrade(getMvpView().getContext(), currentGameId);
    }

    /**
     * Records a betting notice under the sender's id, replacing any earlier one from that user,
     * and redraws the seats, so the view can mark a player who is still placing a bet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bettingResponse(BettingResponseEvent bettingResponseEvent) {
        bettingResponseSparseArray.put(bettingResponseEvent.getBettingResponse().getFromUserId(), bettingResponseEvent.getBettingResponse());
        updateSeats(bettingResponseSparseArray, betInfoMap, null, cardList);
    }

    /**
     * Removes the sender's betting notice and redraws; removing an id that has no entry changes
     * nothing apart from the redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unbettingResponse(UnBettingResponseEvent unBettingResponseEvent) {
        bettingResponseSparseArray.remove(unBettingResponseEvent.getBettingResponse().getFromUserId());
        updateSeats(bettingResponseSparseArray, betInfoMap, null, cardList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomInfoEvent roomInfoEvent) {
        RoomInfoResponse roomInfoResponse = roomInfoEvent.getRoomInfoResponse();
        setGameStateFromRoomInfoResponse(roomInfoResponse);
    }

    /**
     * Merges a room snapshot into local state. A NONE status never overwrites the current one. A
     * non-empty owner nick marks a full snapshot that refreshes owner data and, if a game is
     * running, bet history and account. Seat work is done only when a game id is known; an empty
     * seat list resets the table, while a non-empty one rebuilds bet info, the panel state, the
     * owner's banker badge and the card placeholders.
     */
    private void setGameStateFromRoomInfoResponse(RoomInfoResponse roomInfoResponse) {
        //设置游戏状态
        if (roomInfoResponse.getGameStatus() != GameStatus.NONE) {
            gameStatus = roomInfoResponse.getGameStatus();
            // Only the PLAYER role resets the table when the snapshot reports GAME_END; viewers
            // keep their data until the result flow clears it.
            if (roomInfoResponse.getGameStatus() == GameStatus.GAME_END &&
                    userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                clearGameStatus();
            }
        }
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
        // The assist flag only upgrades roles other than PLAYER, so the owner's role is never
        // replaced here.
        if (roomInfoResponse.getIsAssist() != null && roomInfoResponse.getIsAssist() == 1 && userLiveCharacterType != UserLiveCharacterType.PLAYER) {
            userLiveCharacterType = UserLiveCharacterType.ASSIST;
        }
        if (currentGameId != -1) {
            // A null or empty seat list is handled as an empty table: it hides the bet panel,
            // drops every seat and bet, and resets the stored panel state to 8.
            if (roomInfoResponse.getSeatUserList() == null || roomInfoResponse.getSeatUserList().isEmpty()) {
                userShowSeatStatus = 8;
                bettingResponseSparseArray.clear();
                updateSeats(null, null, null, null);
                getMvpView().hideBet();
                seatUserList.clear();
                clearCurrentBetData();
                bettingResponseSparseArray.clear();
            } else {
                seatUserList = roomInfoResponse.getSeatUserList();
                hisSeatUserList.addAll(roomInfoResponse.getSeatUserList());
                if (roomInfoResponse.getBetInfoMap() != null) {
                    // Uses the snapshot's bet map when present; otherwise checkBetInfoDataMap is
                    // asked to reconcile the existing map with the new seat list.
                    BetDataUtils.parserRoomInfoBetData(roomInfoResponse, GameType.valueOfFromCode(currentGameId), betInfoMap, seatUserList);
                } else {
                    BetDataUtils.checkBetInfoDataMap(seatUserList, betInfoMap);
                }
                // Sends 0 only when the stored state is not already 0, so repeated snapshots for a
                // seated user do not call the view again; the unseated branch sends 8 every time.
                if (Stream.of(roomInfoResponse.getSeatUserList()).anyMatch(seatUser -> seatUser.getUserId() == currentUser.getUserId())) {
                    if (userShowSeatStatus != 0) {
                        getMvpView().showBetState(0);
                        userShowSeatStatus = 0;
                    }
                } else {
                    userShowSeatStatus = 8;
                    getMvpView().showBetState(8);
                }
                // Runs after the bet map is rebuilt, because checkBettingResponseArray receives
                // the seat list, the betting notices and that map together.
                BetDataUtils.checkBettingResponseArray(seatUserList, bettingResponseSparseArray, betInfoMap);
                seatUserList = roomInfoResponse.getSeatUserList();
                // Only for Happy Bull and only when the owner has bet info: the first argument is
                // true when baseBankerMul is null, and the second is raiseMul, or baseBankerMul
                // when no raise exists.
                if (betInfoMap != null && betInfoMap.get(String.valueOf(roomOwnerId)) != null && currentGameId == GameType.HAPPY_BULL.getCode()) {
                    HappyBullBetInfo ownerBetInfo = (HappyBullBetInfo) betInfoMap.get(String.valueOf(roomOwnerId));
                    if (ownerBetInfo != null && getMvpView() != null) {
                        getMvpView().showOwnerBankState(ownerBetInfo.getBaseBankerMul() == null, ownerBetInfo.getRaiseMul() == null ? ownerBetInfo.getBaseBankerMul() : ownerBetInfo.getRaiseMul());
                        if (gameStatus == GameStatus.STOP_SEAT) {
                            getMvpView().updateOwnerPokerData("", currentUser.getUserId() == roomOwnerId);
                        }
                    }
                }

                // During dealing every seated user gets an empty card string, so the seats get a
                // card entry even before this client learns anyone's cards.
                if (gameStatus == GameStatus.STOP_SEAT) {
                    if (cardList == null) {
                        cardList = new SparseArray<>();
                    }
                    for (SeatUser seatUser : roomInfoResponse.getSeatUserList()) {
                        cardList.put(seatUser.getUserId(), "");
                    }
                }
                // Redraws after the betting notices, bet map and placeholders are all updated, so
                // the view gets a consistent snapshot.
                updateSeats(bettingResponseSparseArray, betInfoMap, null, cardList);
                if (Stream.of(roomInfoResponse.getSeatUserList()).noneMatch(seatUser -> seatUser.getUserId() == currentUser.getUserId())) {
                    getMvpView().hideBet();
                }
            }
        } else {
            // With no game id, stale betting notices are dropped but seats and bets are left as
            // they are.
            bettingResponseSparseArray.clear();
        }
    }

    /**
     * Handles the server's answer to a bet. Known error codes show a toast, but the sender's
     * betting notice is removed whatever the code is. A viewer whose own bet was answered gets the
     * panel hidden, and only in Happy Bull is the bet merged into betInfoMap and the seats
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void betResponse(BetResponseEvent betResponseEvent) {
        switch (betResponseEvent.getBetResponse().getCode()) {
            case BET_COIN_TOO_MUCH:
                Toast.showToast(getMvpView().getContext(),
                        getMvpView().getContext().getResources().getText(R.string.bet_coin_too_much), android.widget.Toast.LENGTH_SHORT);
                break;
            case BET_COIN_TOO_LITTLE:
                Toast.showToast(getMvpView().getContext(),
                        getMvpView().getContext().getResources().getText(R.string.bet_coin_too_little), android.widget.Toast.LENGTH_SHORT);
                break;
            case GAME_ERROR_OUTNUMBER:
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getResources().getText(R.string.live_game_error_outnumber), android.widget.Toast.LENGTH_SHORT);
                break;
        }
        // Runs for success and failure alike; the entry keyed by the sender's id is dropped, which
        // ends that user's pending-bet state.
        bettingResponseSparseArray.remove(betResponseEvent.getBetResponse().getFromUserId());
        switch (userLiveCharacterType) {
            case VIEWER:
                if (betResponseEvent.getBetResponse().getFromUserId() == currentUser.getUserId()) {
                    getMvpView().hideBet();
                }
                break;
            case PLAYER:
                break;
        }
        // For other game types the bet is not stored and the seats are not redrawn here.
        GameType game = GameType.valueOfFromCode(currentGameId);
        if (game == GameType.HAPPY_BULL) {
            BetDataUtils.parserBetDataToMap(game, betResponseEvent.getBetResponse().getFromUserId(),
                    betResponseEvent.getBetResponse().getBetInfo(), betInfoMap);
            updateSeats(bettingResponseSparseArray, betInfoMap, null, cardList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OwnerStopLiveEvent ownerStopLiveEvent) {
        // Closes both the result and bet dialogs when the owner stops the live.
        dismissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopLiveEvent stopLiveEvent) {
        dismissDialog();
    }

    /**
     * An empty-seat tap does different things by role: a viewer who is not already seated sends an
     * addSeat request after logging analytics for the game type, and a PLAYER gets a share dialog
     * for the room instead. Other roles do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void preAddSeat(PreAddSeatEvent preAddSeatEvent) {
        switch (userLiveCharacterType) {
            case VIEWER:
                // 已在座位上则不再上座
                if (seatUserList == null || Stream.of(seatUserList).noneMatch(seatUser -> seatUser.getUserId() == currentUser.getUserId())) {
                    switch (userLiveCharacterType) {
                        case VIEWER:
                            // Only the DICE and BLACK_JACK types log their participation events;
                            // Happy Bull falls through to the request with no extra event.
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
                new CustomShareDialog.Builder(getMvpView().getContext()).setDescription(R.string.share_video_to_friends).setShareData(roomId, CustomShareDialog.Type.SHARE_LIVE).setPrivateLive(isPrivateLive).show();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a toast for the four known failure codes of a seat request; any other code, including
     * success, does nothing here.
     */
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
     * Handles special result codes after the result dialog is built. Too many players and the
     * owner running out of coins both end the game locally and post GameEndEvent. A viewer short
     * of coins gets a toast and an alert. The alert casts the context to LiveActivity, so this
     * code path needs that host.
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
                // 观众金额不足提醒
                ((LiveActivity) getMvpView().getContext()).showCoinShoatAlert();
                break;
            case LIVE_OWNER_COIN_SHOAT_END:
                // 主播金额不足提醒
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
     * Opens the bet panel only when BetDataUtils allows a bet and dealing has not begun; otherwise
     * a seated viewer gets a toast explaining why, and other users get nothing.
     */
    public void showBetState() {
        if (BetDataUtils.canBet(userLiveCharacterType, seatUserList, currentUser, betInfoMap) && gameStatus != GameStatus.STOP_SEAT) {
            getMvpView().showBet();
        } else {
            if (userLiveCharacterType == UserLiveCharacterType.VIEWER && BetDataUtils.isOnSeat(userLiveCharacterType, seatUserList, currentUser)) {
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.playing_pre_bet_des), android.widget.Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names, so callers choose which data the view
     * sees: passing null, as with the results outside the reveal, hides that layer. The seat list,
     * raise response and banker id always come from the fields.
     */
    void updateSeats(SparseArray<BettingResponse> bettingResponseSparseArray, Map<String, Object> betInfoMap, SparseArray<BullResultItem> resultDetailItemMap, SparseArray<String> cardList) {
        getMvpView().updateSeats(seatUserList, bettingResponseSparseArray, betInfoMap, resultDetailItemMap, cardList, beginRaiseResponse, bankerUserId);
    }

    /**
     * Drops cards, pending bets, raise data and bet info for a new round, then redraws with empty
     * data; the seat list itself is kept.
     */
    public void clearSeatGameData() {
        cardList = null;
        bettingResponseSparseArray.clear();
        beginRaiseResponse = null;
        if (betInfoMap != null) {
            betInfoMap.clear();
        }
        updateSeats(bettingResponseSparseArray, betInfoMap, null, null);
    }

    /**
     * 投注
     */
    public void showBet() {
        // Only Happy Bull opens a bet dialog, and any earlier one is closed first so just one is
        // shown. DataClient.betting is sent for every game type, so other players are told this
        // user is betting even when no dialog opens.
        GameType game = GameType.valueOfFromCode(currentGameId);
        switch (game) {
            case HAPPY_BULL:
                dismissDialog(happyBullBetDialog);
                happyBullBetDialog = new HappyBullBetDialog.Builder(getMvpView().getContext())
                        .setRoomId(roomId)
                        .setGameId(currentGameId)
                        .setCancelable(true)
                        .setOnDismissListener(dialog -> {
                            if (happyBullBetDialog != null && happyBullBetDialog.isBet()) {
                                getMvpView().hideBet();
                            }
                        })
                        .setOncancelListener(dialog -> {
                            if (getMvpView() != null) {
                                Toast.showToast(getMvpView().getContext(), R.string.bet_first, android.widget.Toast.LENGTH_SHORT);
                            }
                        })
                        .setBetLower(betLower)
                        .setPlayerCoinLower(playerCoinLower)
                        .create();
                happyBullBetDialog.show();
                break;
            default:
                break;
        }
        DataClient.betting(roomId);
    }

    /**
     * Marks the game as over: the id goes back to -1 and the seats and cards are dropped. It also
     * posts a history event with 8 for the room and tells the view whether this client is the
     * PLAYER. The view is called without a null check, so callers must still have it attached.
     */
    private void gameEnd() {
        currentGameId = -1;
        seatUserList = null;
        if (betInfoMap != null) {
            betInfoMap.clear();
        }
        if (cardList != null) {
            cardList = null;
        }
        EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(8, roomId));
        getMvpView().gameEnd(userLiveCharacterType == UserLiveCharacterType.PLAYER);
    }

    /**
     * Unregisters first so no event arrives during teardown; gameEnd needs the view, so it runs
     * before super.detachView. The dialogs are closed last.
     */
    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        gameEnd();
        super.detachView();
        dismissDialog();
    }

    /**
     * A seated user can be kicked only when they have no stored bet and no pending betting notice;
     * otherwise the owner gets a toast explaining why.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickSeatUserClick(KickSeatUserRequestEvent kickSeatUserRequestEvent) {
        if (!BetDataUtils.isUserBet(kickSeatUserRequestEvent.getUserId(), betInfoMap) && bettingResponseSparseArray.get(kickSeatUserRequestEvent.getUserId()) == null) {
            DataClient.kickSeatViewer(kickSeatUserRequestEvent.getUserId(), roomId);
        } else {
            Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getResources().getString(R.string.kick_bet_user_des), android.widget.Toast.LENGTH_SHORT);
        }
    }

    private void dismissDialog() {
        dismissDialog(diceResultCenterDialog);
        dismissDialog(happyBullBetDialog);
    }

    /**
     * A null dialog or one already hidden is ignored, so callers can pass fields that were never
     * created.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Tolerates having no attached view, so it can run from init and from the reset paths alike.
     */
    private void clearCurrentBetData() {
        if (betInfoMap != null) {
            betInfoMap.clear();
        }
        if (getMvpView() != null) {
            getMvpView().clearOwnerPoker();
        }
    }

    /**
     * Marks dealing as started and parses the raw JSON payload with Gson to get this user's cards,
     * stored under the current user's id. Other users' cards stay as placeholders until the result
     * arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onbeginBlackJackDealResponse(BeginDealResponseEvent beginDealResponseEvent) {
        gameStatus = GameStatus.STOP_SEAT;
        HappyBullBeginDealResponse happyBullBeginDealResponse = new Gson().fromJson(beginDealResponseEvent.getBeginDealResponse(), HappyBullBeginDealResponse.class);
        if (cardList == null) {
            cardList = new SparseArray<>();
        }
        cardList.put(currentUser.getUserId(), happyBullBeginDealResponse.getCardInfoMap());
        initCardData();
    }

    /**
     * Draws the dealt cards for the seats and the owner area, after checkUserType has refreshed
     * the role; two seconds later it starts the banker grab, but only if the view is still
     * attached.
     */
    private void initCardData() {
        getMvpView().showSurplusPokerBackChildView();
        checkUserType();
        String cardStr = cardList.get(currentUser.getUserId());
        updateSeats(bettingResponseSparseArray, betInfoMap, null, cardList);
        // A missing card string is sent as an empty string, not null.
        getMvpView().updateOwnerPokerData(cardStr == null ? "" : cardStr, userLiveCharacterType == UserLiveCharacterType.PLAYER);
        handler.postDelayed(() -> {
            if (getMvpView() != null) {
                setBankerState();
            }
        }, 2000);
    }

    /**
     * Works out the role from the seat list: the room owner becomes PLAYER, a seated user VIEWER,
     * anyone else NONE. With no seats it returns without changes, so the previous role stays.
     */
    private void checkUserType() {
        if (seatUserList == null || seatUserList.isEmpty()) {
            return;
        }
        if (currentUser.getUserId() == roomOwnerId) {
            userLiveCharacterType = UserLiveCharacterType.PLAYER;
            return;
        }
        for (SeatUser seatUser : seatUserList) {
            if (currentUser.getUserId() == seatUser.getUserId()) {
                userLiveCharacterType = UserLiveCharacterType.VIEWER;
                return;
            }
        }
        userLiveCharacterType = UserLiveCharacterType.NONE;
    }

    /**
     * Offers the banker grab with a maximum of 25 to the owner area and to each seated user who
     * has bet info, passing the seat index so the view can find the seat. The seat list and bet
     * map must not be null, as neither is checked here.
     */
    private void setBankerState() {
        int currentUserId = currentUser.getUserId();
        checkUserType();
        // Owner-area call: the first argument says whether this client is the owner; the id passed
        // is the current user, and true marks this as the banker stage.
        getMvpView().ownerUserTurn(userLiveCharacterType == UserLiveCharacterType.PLAYER, currentUserId, true, 25);
        for (int i = 0; i < seatUserList.size(); ++i) {
            SeatUser seatUser = seatUserList.get(i);
            if (betInfoMap.get(String.valueOf(seatUser.getUserId())) != null) {
                LogUtils.i("showBanker  setBankerState playerUserTurn");
                getMvpView().playerUserTurn(seatUser.getUserId() == currentUser.getUserId(), i, seatUser.getUserId(), true, 25);
            }
        }
    }

    /**
     * Sends the chosen banker multiplier; the reply arrives as BankerResponseEvent and is handled
     * by onBanker.
     */
    public void bankerBull(int mul) {
        DataClient.bankerBull(roomId, mul);
    }

    /**
     * When the coin check passes, removes the grab prompt of whoever answered: the owner area for
     * the room owner, otherwise that player's seat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBanker(BankerResponseEvent event) {
        if (event != null && event.getResponse() != null) {
            boolean isSuccess = checkCoin(event.getResponse().getCode());
            if (isSuccess && getMvpView() != null) {
                if (event.getResponse().getUserId() == roomOwnerId) { // 主播抢庄
                    getMvpView().removeOwnerBinkView();
                } else { // 玩家抢庄
                    getMvpView().removePlayerBinkView(event.getResponse().getUserId());
                }
            }
        }
    }

    /**
     * Returns false only for ENTER_GAME_COIN_SHOAT, after a toast and an alert on the LiveActivity
     * host; every other code, including errors, counts as success.
     */
    public boolean checkCoin(ResponseCode code) {
        boolean isSucccess = true;
        if (code == ResponseCode.ENTER_GAME_COIN_SHOAT) {
            Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.viewer_game_coin_shoat), android.widget.Toast.LENGTH_SHORT);
            // 观众金额不足提醒
            ((LiveActivity) getMvpView().getContext()).showCoinShoatAlert();
            isSucccess = false;
        }
        return isSucccess;
    }

    /**
     * Starts the raise phase after the banker is chosen. It stores the response and takes the
     * banker id and multiplier from it, updates the owner badge when the owner has a multiplier,
     * and redraws the seats with the banker marked. It then offers raises through showUserRaise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeginRainse(BeginRaiseEvent event) {
        if (event != null && event.getResponse() != null) {
            boolean isSuccess = checkCoin(event.getResponse().getCode());
            if (isSuccess) {
                checkUserType();
                beginRaiseResponse = event.getResponse();
                if (getMvpView() != null) {
                    if (beginRaiseResponse != null) {
                        bankerUserId = beginRaiseResponse.getUserId();
                        if (beginRaiseResponse.getMul() != null) {
                            if (beginRaiseResponse.getMul().get(String.valueOf(roomOwnerId)) != null) {
                                getMvpView().showOwnerBankState(bankerUserId == roomOwnerId, beginRaiseResponse.getMul().get(String.valueOf(roomOwnerId)));
                            }
                            // The banker's multiplier is read from the same map by the banker's id
                            // as a string; it feeds the raise limits in checkCanTurn.
                            bankerUserMultiple = beginRaiseResponse.getMul().get(String.valueOf(beginRaiseResponse.getUserId()));
                        }
                    }
                    // 其他人闲倍数
                    getMvpView().updateSeats(seatUserList, bettingResponseSparseArray, betInfoMap, null, cardList, beginRaiseResponse, bankerUserId);

                }
                showUserRaise();
            }
        }
    }

    /**
     * Offers the raise stage to every seated user with bet info except the banker, and to the
     * owner area when the owner is not the banker. Each offer uses the current user's limit from
     * checkCanTurn.
     */
    public void showUserRaise() {
        if (getMvpView() != null) {
            for (int i = 0; i < seatUserList.size(); ++i) {
                SeatUser seatUser = seatUserList.get(i);
                if (betInfoMap.get(String.valueOf(seatUser.getUserId())) != null) {
                    if (seatUser.getUserId() == bankerUserId) {
                        // 是庄家就跳过
                        continue;
                    }
                    LogUtils.i("showBanker  showUserRaise bankerUserId=" + bankerUserId);
                    getMvpView().playerUserTurn(seatUser.getUserId() == currentUser.getUserId(), i, seatUser.getUserId(), false, checkCanTurn());
                }
            }
            LogUtils.i("showBanker  showUserRaise ownerUserTurn bankerUserId=" + bankerUserId);
            // 主播闲倍数
            if (roomOwnerId != bankerUserId) {
                getMvpView().ownerUserTurn(userLiveCharacterType == UserLiveCharacterType.PLAYER, roomOwnerId, false, checkCanTurn());
            }
        }
    }

    // 最大的倍数
    private int checkCanTurn() {
        // 默认是25
        int turnValue = 25;
        // Finds the highest raise the user's diamonds allow, based on banker multiplier ×
        // betLower. For example, with multiplier 2, base 100 and 1500 diamonds: 200 ≤ 1500 and
        // 1000 ≤ 1500, but 2000 > 1500, so the limit is 5. Below one unit the result is 0, and
        // with no account data it stays 25.
        if (UserService.getInstance().getUserAccount() != null) {
            long currentNum = UserService.getInstance().getUserAccount().getDiamondCurrNum();
            // 当前钻石数 不足 当前庄家倍数 * 底注 时， 不可以抢
            if (bankerUserMultiple * betLower > currentNum) {
                turnValue = 0;
            } else if (bankerUserMultiple * betLower * 5 > currentNum) {
                turnValue = 1;
            } else if (bankerUserMultiple * betLower * 10 > currentNum) {
                turnValue = 5;
            } else if (bankerUserMultiple * betLower * 25 > currentNum) {
                turnValue = 10;
            } else if (bankerUserMultiple * betLower * 25 <= currentNum) {
                turnValue = 25;
            }
        }
        return turnValue;
    }

    /**
     * Sends the chosen raise multiplier; the reply comes back as TexasHoldemRaiseEvent and is
     * handled by onGameRaiseResponse.
     */
    public void addRaise(int mul) {
        DataClient.addRaise(roomId, mul);
    }

    /**
     * Handles raise replies only during an active raise phase whose multiplier map exists. It
     * writes the raiser's multiplier into that map in place, redraws seats and the owner badge,
     * and removes the raiser's prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameRaiseResponse(TexasHoldemRaiseEvent event) {
        TexasHoldemRaiseResponse raiseResponse = event.getTexasHoldemRaiseResponse();
        if (checkCoin(raiseResponse.getCode()) && beginRaiseResponse != null) {
            if (beginRaiseResponse.getMul() != null) {
                if (getMvpView() != null) {
                    // Writing into the shared response means later seat redraws and the results
                    // all see the raised multiplier without any extra state.
                    beginRaiseResponse.getMul().put(String.valueOf(raiseResponse.getUserId()), raiseResponse.getMul());
                    getMvpView().updateSeats(seatUserList, bettingResponseSparseArray, betInfoMap, null, cardList, beginRaiseResponse, bankerUserId);
                    if (beginRaiseResponse != null && beginRaiseResponse.getMul() != null) {
                        if (beginRaiseResponse.getMul().get(String.valueOf(roomOwnerId)) != null) {
                            getMvpView().showOwnerBankState(beginRaiseResponse.getUserId() == roomOwnerId, beginRaiseResponse.getMul().get(String.valueOf(roomOwnerId)));
                        }
                    }
                    if (raiseResponse.getUserId() == roomOwnerId) {
                        getMvpView().removeOwnerBinkView();
                    } else {
                        getMvpView().removePlayerBinkView(raiseResponse.getUserId());
                    }
                }
            }
        }
    }

    /**
     * Results are handled only when the current game is Happy Bull; other types, and a game id
     * already reset to -1, are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent gameResultEvent) {
        GameResultResponse gameResultResponse = gameResultEvent.getGameResultResponse();
        GameType game = GameType.valueOfFromCode(currentGameId);
        switch (game) {
            case HAPPY_BULL:
                parserGameResult(gameResultEvent, gameResultResponse);
                break;
        }
    }

    // 解析游戏结果
    private void parserGameResult(GameResultEvent gameResultEvent, GameResultResponse gameResultResponse) {
        // With per-player results it starts the reveal: every item is indexed by uid, and two coin
        // maps are built, one with every user's change and one with only the non-zero changes,
        // which decides a longer closing delay. Without results it goes straight to the clean-up,
        // passing no coin map, so no result dialog appears.
        if (gameResultResponse != null) {
            if (gameResultResponse.getBullDefalts() != null) {
                getMvpView().showSurplusPokerBackChildView();
                resultDetailItemMap = new SparseArray<>();
                Map<Integer, Integer> pairCoinsMap = new HashMap<>();
                Map<Integer, Integer> coinsMap = new HashMap<>();
                Stream.of(gameResultResponse.getBullDefalts()).forEach(item -> {
                    resultDetailItemMap.put(item.getUid(), item);
                    if (item.getCoins() != 0) {
                        pairCoinsMap.put(item.getUid(), item.getCoins());
                    }
                    coinsMap.put(item.getUid(), item.getCoins());
                });
                // A fresh card map is used, so seats show no cards until the reveal fills them one
                // by one.
                cardList = new SparseArray<>();
                showViewerCard(gameResultEvent, resultDetailItemMap, pairCoinsMap, coinsMap);
            } else {
                clearGameState(gameResultEvent, gameResultResponse, null);
            }
        }
    }

    // 依次亮出每个座位玩家的牌，全部亮完后显示主播结果
    private void showViewerCard(GameResultEvent gameResultEvent, SparseArray<BullResultItem> resultDetailItemMap, Map<Integer, Integer> pairCoinsMap, Map<Integer, Integer> coinsMap) {
        // Reveals one seat per call in seat order: it picks the first seated user whose result has
        // not been shown, marks it, stores its cards and hides the highlight on all others. It
        // then calls itself again after 2.5 s. When a pass finds nothing new, the id stays 0 and
        // the owner's result follows. Example: three seated players with results give three
        // reveals at 0, 2.5 and 5 s, then the owner step at 7.5 s.
        int showCardUserId = 0;
        if (seatUserList != null) {
            for (SeatUser seatUser : seatUserList) {
                BullResultItem bullResultItem = resultDetailItemMap.get(seatUser.getUserId());
                if (bullResultItem != null && !bullResultItem.isShowed()) {
                    bullResultItem.setShow(true);
                    bullResultItem.setShowed(true);
                    showCardUserId = bullResultItem.getUid();
                    cardList.put(bullResultItem.getUid(), bullResultItem.getCardList());
                    break;
                }
            }
        }
        // If the view has gone the chain stops here, so no later step or clean-up runs.
        if (getMvpView() != null) {
            if (showCardUserId != 0) {
                for (int i = 0; i < resultDetailItemMap.size(); ++i) {
                    int userId = resultDetailItemMap.keyAt(i);
                    if (userId != showCardUserId) {
                        resultDetailItemMap.get(userId).setShow(false);
                    }
                }
                updateSeats(bettingResponseSparseArray, betInfoMap, resultDetailItemMap, cardList);
                handler.postDelayed(() -> showViewerCard(gameResultEvent, resultDetailItemMap, pairCoinsMap, coinsMap), 2500);
            } else {
                showOwnerGameResultDataChange(gameResultEvent, gameResultEvent.getGameResultResponse(), pairCoinsMap, coinsMap);
            }
        }
    }

    /**
     * 显示主播游戏结果数据变化
     */
    private void showOwnerGameResultDataChange(GameResultEvent gameResultEvent, GameResultResponse gameResultResponse, Map<Integer, Integer> pairCoinsMap, Map<Integer, Integer> coinsMap) {
        // Shows the owner's cards and bull animation when the owner has a result, then waits 500
        // ms plus 3000 ms when some coin change is non-zero, or 2000 ms when all are zero, before
        // the clean-up. Each delayed step checks again that the view is attached.
        if (getMvpView() != null) {
            if (resultDetailItemMap != null) {
                if (resultDetailItemMap.get(roomOwnerId) != null) {
                    String s = resultDetailItemMap.get(roomOwnerId).getCardList();
                    LogUtils.i("showOwnerGameResultDataChange s=" + s);
                    getMvpView().updateOwnerPokerData(resultDetailItemMap.get(roomOwnerId).getCardList(), true);
                    getMvpView().showOwnerBullAnim(resultDetailItemMap.get(roomOwnerId));
                }
            }
            handler.postDelayed(() -> {
                if (getMvpView() != null) {
                    handler.postDelayed(() -> clearGameState(gameResultEvent, gameResultResponse, coinsMap), pairCoinsMap.isEmpty() ? 2000 : 3000);
                }
            }, 500);
        }
    }

    /**
     * Ends the round: it posts the animation-end event to any listener, whether the view is
     * attached or not, then refreshes the account, clears seat and bet data, and shows the result
     * dialog. After that it handles special codes, returns to START_HOLD_SEAT and re-offers the
     * bet panel, and posts a history event with the owner's coin total.
     */
    private void clearGameState(GameResultEvent gameResultEvent, GameResultResponse gameResultResponse, Map<Integer, Integer> coinsMap) {
        EventBus.getDefault().post(new GameResultAnimationEndEvent(gameResultResponse));
        if (getMvpView() != null) {
            DataClient.queryLiveAccount(roomId);
            clearSeatGameData();
            clearCurrentBetData();
            // The dialog is built before checkGameCode. For GAME_ERROR_OUTNUMBER and
            // LIVE_OWNER_COIN_SHOAT_END that calls gameEnd, which resets the game id to -1 and
            // nulls seatUserList.
            showGameResultDialog(gameResultResponse,
                    coinsMap);
            checkGameCode(gameResultEvent);
            if (gameResultResponse.getBaijialeResultDetailItems() != null) {
                getMvpView().updateOwnerPokerData(null, userLiveCharacterType == UserLiveCharacterType.PLAYER);
            }
            // The status is set before showBetState, because that method refuses to open the panel
            // while the status is STOP_SEAT.
            gameStatus = GameStatus.START_HOLD_SEAT;
            showBetState();
            getMvpView().hideSurplusPokerBackChildView();
            EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(0, roomId, gameResultResponse.getOwnerGameCoinNum()));
        }
    }

    /**
     * Builds the result dialog only when this user appears in the coin map. The current user
     * becomes the "mine" entry; everyone else is sorted into winners (change ≥ 0, so zero counts
     * as a win) or losers. Seated users are looked up by id and anyone not found is left out,
     * while the owner is always added with owner data. A card type of -2 means no result item
     * exists, so none is set.
     */
    private void showGameResultDialog(GameResultResponse gameResultResponse, Map<Integer, Integer> coinsMap) {
        List<GameResultCenterDialog.UserViewData> winViewDatas = new ArrayList<>(4);
        List<GameResultCenterDialog.UserViewData> loseViewDatas = new ArrayList<>(4);
        GameResultCenterDialog.UserViewData mineViewData = null;
        if (coinsMap != null && currentUser != null && coinsMap.containsKey(currentUser.getUserId())) {
            // A negative change plays the lose sound; zero or a gain plays the coin sound.
            SoundHelper.getInstance().playSound((coinsMap.get(currentUser.getUserId()) < 0) ? R.raw.lose : R.raw.coin_sound);
            for (Map.Entry<Integer, Integer> result : coinsMap.entrySet()) {
                int cardType = -2;
                if (resultDetailItemMap != null && resultDetailItemMap.get(result.getKey()) != null) {
                    cardType = resultDetailItemMap.get(result.getKey()).getCardType();
                }
                if (result.getKey() == currentUser.getUserId()) {
                    GameResultCenterDialog.UserViewData playerData = new GameResultCenterDialog.UserViewData(result.getKey(), currentUser.getNickName(), currentUser.getAvatar(), result.getValue(), currentUser.getUserId() == roomOwnerId);
                    if (cardType != -2) {
                        playerData.setCardType(cardType);
                    }
                    mineViewData = playerData;
                } else if (result.getKey() == roomOwnerId) {
                    GameResultCenterDialog.UserViewData playerData = new GameResultCenterDialog.UserViewData(result.getKey(), roomOwnerNick, roomOwnerAvatar, result.getValue(), true);
                    if (cardType != -2) {
                        playerData.setCardType(cardType);
                    }
                    if (result.getValue() >= 0) {
                        winViewDatas.add(playerData);
                    } else {
                        loseViewDatas.add(playerData);
                    }
                } else {

                    if (seatUserList != null) {
                        for (SeatUser seatUser : seatUserList) {
                            if (result.getKey() == seatUser.getUserId()) {
                                GameResultCenterDialog.UserViewData playerData = new GameResultCenterDialog.UserViewData(result.getKey(),
                                        seatUser.getNickName(), seatUser.getAvatarUri(), result.getValue(),
                                        seatUser.getUserId() == roomOwnerId);
                                if (cardType != -2) {
                                    playerData.setCardType(cardType);
                                }
                                if (result.getValue() >= 0) {
                                    winViewDatas.add(playerData);
                                } else {
                                    loseViewDatas.add(playerData);
                                }
                                break;
                            }
                        }
                    }
                }
            }
            diceResultCenterDialog = new GameResultCenterDialog.Builder(getMvpView().getContext()).setRoomId(roomId)
                    .setMineViewData(mineViewData).setWinViewDatas(winViewDatas).setLoseViewDatas(loseViewDatas)
                    .setOwnerGiftCoins(gameResultResponse.getOwnerGiftCoins()).setUserGiftCoins(gameResultResponse.getUserGiftCoins())
                    .setOwnerGameRoundOffCoins(gameResultResponse.getOwnerRoundOffCoins())
                    .setSiteFees(gameResultResponse.getSiteFees())
                    .setOwnerGameCoinNum(gameResultResponse.getOwnerGameCoinNum())
                    .setGiftProps(gameResultResponse.getGiftProps())
                    .show();
        }
    }


    /**
     * Resets the table for a new Happy Bull round while keeping the seats; other game types and a
     * detached view leave everything unchanged.
     */
    public void clearGameStatus() {
        switch (GameType.valueOfFromCode(currentGameId)) {
            case HAPPY_BULL:
                if (getMvpView() != null) {
                    clearSeatGameData();
                    getMvpView().updateOwnerPokerData(null, userLiveCharacterType == UserLiveCharacterType.PLAYER);
                    clearCurrentBetData();
                    gameStatus = GameStatus.START_HOLD_SEAT;
                    showBetState();
                }
                break;
            default:
                break;
        }
    }
}
