package com.galvaro.jufun.presenter;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.animation.ShowGiftsQuery;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveChatData;
import com.galvaro.jufun.data.api.LiveCommentData;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmGift;
import com.galvaro.jufun.data.api.socket.response.EnterRoomErrorResponse;
import com.galvaro.jufun.data.api.socket.response.LiveChatResponse;
import com.galvaro.jufun.data.api.socket.response.PropsResponse;
import com.galvaro.jufun.data.api.socket.response.ResponseCode;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.data.api.socket.response.StopLiveResponse;
import com.galvaro.jufun.event.EnterRoomErrorEvent;
import com.galvaro.jufun.event.HalfPropsEvent;
import com.galvaro.jufun.event.LikeRoomEvent;
import com.galvaro.jufun.event.LiveChatEvent;
import com.galvaro.jufun.event.LiveIsNoneManChangeEvent;
import com.galvaro.jufun.event.MeHoldMicStateChangeEvent;
import com.galvaro.jufun.event.NewLikeRoomEvent;
import com.galvaro.jufun.event.OldLikeRoomEvent;
import com.galvaro.jufun.event.PropsEvent;
import com.galvaro.jufun.event.QuitLiveEvent;
import com.galvaro.jufun.event.StopLiveEvent;
import com.galvaro.jufun.event.UpdateLoadThemeAnimationSussEvent;
import com.galvaro.jufun.event.UpdateShowThemeSussEvent;
import com.galvaro.jufun.game.BetDataUtils;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.live.LiveLikeDataService;
import com.galvaro.jufun.live.LiveShowLikeLoop;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.GameRoomReportUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.impl.LiveGameBaseView;
import com.galvaro.jufun.view.impl.LiveView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the live room fragment. It reacts to socket events delivered over EventBus on the
 * main thread and keeps the seat, mic, bet, like and gift state for the view.
 */
public class LiveFragmentPresenter extends BasePresenter<LiveView> {
    /**
     * Game phases passed to showGameState.
     */
    public enum GameState{
        WAIT_BET,
        SHOW,
        RUNNING
    }

    public User currentUser;
    private boolean isFoldClear;
    private boolean isGameRun;
    private boolean isPrivateLive;
    private LiveGameBaseView liveGameBaseView;
    private Realm mainThreadRealm;
    public long ownerGameCoinNum;
    String roomId;
    private int roomOwnerId;
    public int roomUserCount;
    private UserLiveCharacterType userLiveCharacterType;
    private boolean isMeHoldMic = false;
    private int currentGameId = -1;
    /**
     * Starts at 8, the same value set when the user is not seated.
     */
    private int userShowSeatStatus = 8;
    private List<SeatUser> seatUserList = new ArrayList<>();
    private List<SeatUser> hisSeatUserList = new ArrayList<>();
    /**
     * Bound to the main looper, so delayed runnables touch the view on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public List<LiveCommentData> chatList = new ArrayList<>();
    private int likeNum;

    /**
     * Sets up game state from a room-info snapshot according to currentGameId. The seat-based
     * games share one block, and BLACK_JACK and BAIJIALE first take the owner's coin count.
     * HUNDRED_BULL and LUCK_FRUIT are only set up once, while no game view exists yet.
     */
    private void initGame(RoomInfoResponse roomInfoResponse) {
        switch (GameType.valueOfFromCode(currentGameId)) {
            case BLACK_JACK:
            case BAIJIALE:
                // ownerGameCoinNum is taken from room info only while it is still zero, so later
                // snapshots do not overwrite it.
                if (getMvpView() != null && ownerGameCoinNum == 0L) {
                    ownerGameCoinNum = roomInfoResponse.getOwnerGameCoinNum();
                    getMvpView().setDiceHistoryVisibility(0, currentGameId);
                }
                // falls through to the shared seat handling
            case DICE:
            case TEXAS_HOLDEM:
            case FLAPPY_BIRD:
            case RUSSIAN_ROULETTE:
            case HAPPY_BULL:
                if (liveGameBaseView == null) {
                    liveGameBaseView = getMvpView()
                            .addLiveGameView(roomInfoResponse, userLiveCharacterType, roomOwnerId, isPrivateLive);
                }
                // The seat list in the response drives everything below. An empty or null list
                // resets the hold-mic state, the bet data and the local seat list.
                if (roomInfoResponse.getSeatUserList() != null && !roomInfoResponse.getSeatUserList().isEmpty()) {
                    seatUserList = roomInfoResponse.getSeatUserList();
                    // Every snapshot that carries seats is appended here, and this method never
                    // clears hisSeatUserList.
                    hisSeatUserList.addAll(roomInfoResponse.getSeatUserList());
                    // When bet info is present it is parsed into betInfoMap. Otherwise the
                    // existing map is checked against the current seats.
                    if (roomInfoResponse.getBetInfoMap() != null) {
                        BetDataUtils.parserRoomInfoBetData(roomInfoResponse, GameType.valueOfFromCode(currentGameId),
                                betInfoMap, seatUserList);
                    } else {
                        BetDataUtils.checkBetInfoDataMap(seatUserList, betInfoMap);
                    }
                    if (Stream.of(roomInfoResponse.getSeatUserList())
                            .anyMatch(seatUser -> seatUser.getUserId() == currentUser.getUserId())) {
                        // userShowSeatStatus remembers the last value passed to
                        // setHoldMicVisibility, so the view is only told when it changes.
                        if (userShowSeatStatus != 0) {
                            getMvpView().setHoldMicVisibility(0);
                            userShowSeatStatus = 0;
                        }
                        if (!TextUtils.isEmpty(roomInfoResponse.getHoldMicUser())) {
                            if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {
                                // The hold-mic user arrives as a string id. Integer.valueOf throws
                                // NumberFormatException if it is not numeric.
                                boolean meHoldMic = Integer.valueOf(roomInfoResponse.getHoldMicUser()).intValue()
                                        == currentUser.getUserId();
                                // The event is posted only on a transition, so subscribers never
                                // see the same state twice in a row.
                                if (isMeHoldMic != meHoldMic) {
                                    EventBus.getDefault().post(new MeHoldMicStateChangeEvent(meHoldMic));
                                    isMeHoldMic = meHoldMic;
                                }
                                getMvpView().preHoldMic(false, meHoldMic);
                            }
                        } else {
                            // Nobody holds the mic. If this user was recorded as holding it, the
                            // local mic data is reset first.
                            if (isMeHoldMic) {
                                resetAbandonMicData();
                            }
                            getMvpView().preHoldMic(true, false);
                        }
                    } else {
                        userShowSeatStatus = 8;
                        getMvpView().setHoldMicVisibility(8);
                    }
                } else {
                    userShowSeatStatus = 8;
                    if (isMeHoldMic) {
                        resetAbandonMicData();
                    }
                    getMvpView().setHoldMicVisibility(8);
                    isGameRun = false;
                    clearBetData();
                    seatUserList.clear();
                }
                // Runs for every seat-based game, whether or not the user is seated.
                updatePlayerBetData();
                break;
            case DRAW_GUESS:
                if (!TextUtils.isEmpty(roomInfoResponse.getDrawGuessImageUrl())) {
                    showRunningDrawGuessGame(roomInfoResponse.getDrawGuessImageUrl(), roomInfoResponse.getDuudleTime());
                }
                break;
            case HUNDRED_BULL:
                if (liveGameBaseView == null) {
                    GameRoomReportUtils.roomReportLog(roomInfoResponse.getRoomId(), roomInfoResponse.getBout(), 5);
                    currentGameId = 12;
                    liveGameBaseView = getMvpView()
                            .addLiveGameView(roomInfoResponse, userLiveCharacterType, roomOwnerId, isPrivateLive);
                    initHundredScreenSize(roomInfoResponse.getVideoScreeSetting());
                    EventBus.getDefault().post(new LiveIsNoneManChangeEvent(roomInfoResponse.getIsNoneman()));
                    if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                        getMvpView().showGameState(GameState.RUNNING, GameType.valueOfFromCode(12));
                    }
                }
                break;
            case LUCK_FRUIT:
                if (liveGameBaseView == null) {
                    currentGameId = GameType.LUCK_FRUIT.getCode();
                    liveGameBaseView = getMvpView()
                            .addLiveGameView(roomInfoResponse, userLiveCharacterType, roomOwnerId, isPrivateLive);
                    if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                        getMvpView().showGameState(GameState.RUNNING, GameType.valueOfFromCode(12));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The two error codes only show a toast. Every other response is appended to chatList, and the
     * list view is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveChatEvent liveChatEvent) {
        LiveChatResponse liveChatResponse = liveChatEvent.getLiveChatResponse();
        if (liveChatResponse.getCode() == ResponseCode.PUB_MESSAGE_DISABLE) {
            Toast.showShortToast(getMvpView().getContext().getString(R.string.you_disable_pub_message));
        }else if(liveChatResponse.getCode() == ResponseCode.CHANGE_LIVE_COMMENT_MIN_LEVEL_ERROR){
            Toast.showShortToast(getMvpView().getContext().getString(R.string.live_comment_level_fail));
        }else{
            chatList.add(new LiveChatData(
                    liveChatResponse.getFromUserId(),
                    liveChatResponse.getFromUserNick(),
                    liveChatResponse.getMessage())
                    .setGrade(liveChatResponse.getGrade())
                    .setVip(liveChatResponse.getVip())
                    .setIsAssist(liveChatResponse.getIsAssist())
                    .setIsPermAssist(liveChatResponse.getIsPermAssist())
                    .setNickColorString(liveChatResponse.getNickColor())
                    .setCircularIcon(liveChatResponse.getCircularIcon())
                    .setCircularGif(liveChatResponse.getCircularGif())
                    .setCircularType(liveChatResponse.getCircularType())
                    .setRoomCover(liveChatResponse.getRoomCover())
                    .setRoomPath(liveChatResponse.getRoomPath())
                    .setRoomId(liveChatResponse.getRoomId())

                    .setToId(liveChatResponse.getToId())
                    .setAvatar(liveChatResponse.getAvatar())
                    .setToNick(liveChatResponse.getToNick())
            );
            updateChatListData();
        }

    }

    private AlertDialog alertDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomError(EnterRoomErrorEvent enterRoomErrorEvent) {
        switch (enterRoomErrorEvent.getEnterRoomErrorResponse().getCode()) {
            case LIVE_END: {
                // Any dialog left from an earlier LIVE_END is dismissed before a new one may be
                // shown.
                dismissDialog(alertDialog);
                if (enterRoomErrorEvent.getEnterRoomErrorResponse()!= null){
                    EnterRoomErrorResponse enterRoomErrorResponse = enterRoomErrorEvent.getEnterRoomErrorResponse();
                    StopLiveResponse stopLiveResponse = new StopLiveResponse();
                    stopLiveResponse.allNum = enterRoomErrorResponse.allNum;
                    stopLiveResponse.roomId = enterRoomErrorResponse.getRoomId();
                    stopLiveResponse.duration = enterRoomErrorResponse.duration;
                    stopLiveResponse.likeNum = enterRoomErrorResponse.likeNum;
                    stopLiveResponse.ownerAvatar = enterRoomErrorResponse.ownerAvatar;
                    // delay the stop event slightly so the end dialog is not triggered together with other events
                    handler.postDelayed(()->{
                        if (getMvpView() != null) {
                            EventBus.getDefault().post(new StopLiveEvent(stopLiveResponse));
                        }
                    },50);
                }else {
                    // Confirming posts QuitLiveEvent with the counters gathered so far, then
                    // closes the dialog.
                    alertDialog = new AlertDialog.Builder(getMvpView().getContext()).
                            setCancelable(false).
                            setTitle(getMvpView().getContext().getResources().getString(R.string.old_live_end_des)).
                            setPositiveButton(getMvpView().getContext().getResources().getString(R.string.confirm), (dialog, which) -> {
                                EventBus.getDefault().
                                        post(new QuitLiveEvent(ownerBlueDiamondNum, roomUserCount, allRoomUserNum, likeNum,roomId));
                                alertDialog.dismiss();

                            }).show();
                }
                break;
            }
            case BLACKLIST:
                Toast.showShortToast(R.string.enter_room_black_des);
                // The view is finished 100 ms after the toast, and only if it is still attached.
                handler.postDelayed(() -> {
                    if (getMvpView() != null){
                        getMvpView().finish();
                    }
                },100);
                break;
            default:
                break;
        }
    }

    private boolean isHisRoom;
    private LiveShowLikeLoop liveShowLikeLoop ;
    private int allRoomUserNum;
    private int likeSpecialNum = 1000;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LikeRoomEvent likeRoomEvent) {
        // Created lazily on the first like. Its callback checks the view because the loop may fire
        // after detach.
        if (liveShowLikeLoop == null){
            liveShowLikeLoop = new LiveShowLikeLoop(() -> {
                LogUtils.d("showLike:"+(getMvpView() != null));
                if (getMvpView() != null){
                    getMvpView().addLike(false);
                }
            });
        }
        // A special like is shown at once as one special animation, and the remainder is queued as
        // normal likes. For example, likeCount 5 gives one special plus 4 queued. A count of 0
        // queues nothing.
        if (likeRoomEvent.getLikeResponse().getSpecial() != null){
            getMvpView().addLike(true);
            if (likeRoomEvent.getLikeResponse().getLikeCount() != null) {
                LogUtils.d("count:"+likeRoomEvent.getLikeResponse().getLikeCount());
                if (likeRoomEvent.getLikeResponse().getLikeCount() -1  >=0){
                    liveShowLikeLoop.addLike(likeRoomEvent.getLikeResponse().getLikeCount() -1);
                }
            }
        }else{
            if (likeRoomEvent.getLikeResponse().getLikeCount() != null){
                LogUtils.d("count:"+likeRoomEvent.getLikeResponse().getLikeCount());
                liveShowLikeLoop.addLike(likeRoomEvent.getLikeResponse().getLikeCount());
            }else {
                // With no count in the response, a single like is queued.
                liveShowLikeLoop.addLike(1);
            }
        }

        // likeNum is the room total from the server, not a sum of the counts queued above.
        // likeSpecialNum is never changed here.
        likeNum = likeRoomEvent.getLikeResponse().getLikeNum();
        getMvpView().updateLikeCount(likeNum,likeSpecialNum);

    }

    /**
     * ------------------旧的点赞动画
     */
    private LiveLikeDataService liveLikeDataService;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OldLikeRoomEvent oldLikeRoomEvent) {
        // Old-style likes are only applied when the service exists and the response belongs to
        // this room. An empty room id on either side drops the event.
        if (oldLikeRoomEvent != null
                && oldLikeRoomEvent.getLikeResponse()!= null
                && liveLikeDataService!= null
                && !TextUtils.isEmpty(oldLikeRoomEvent.getLikeResponse().getRoomId())
                && !TextUtils.isEmpty(roomId)
                && oldLikeRoomEvent.getLikeResponse().getRoomId().equals(roomId)
                ){
            liveLikeDataService.addOldLike(oldLikeRoomEvent.getLikeResponse());
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewLikeRoomEvent likeRoomEvent) {
        if (liveLikeDataService != null
                && likeRoomEvent.getLikeResponse().getRoomId().equals(roomId)
                ){
            // Only likes for this room are synced.
            liveLikeDataService.syncLike(likeRoomEvent.getLikeResponse().getLikeNum());
        }
    }

    private int ownerBlueDiamondNum;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PropsEvent propsEvent) {
        // Full and half props events share the same handling.
        setPropsSuccessData(propsEvent.getPropsResponse());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HalfPropsEvent propsEvent) {
        setPropsSuccessData(propsEvent.getPropsResponse());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateShowThemeSussEvent updateShowThemeSussEvent) {
        getMvpView().updateThemeIcon(userLiveCharacterType,isHisRoom,isFoldClear);
    }
    private boolean isShowThemeAnimation;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateLoadThemeAnimationSussEvent updateLoadThemeAnimationSussEvent) {
        LiveTheme liveTheme = updateLoadThemeAnimationSussEvent.getLiveTheme();
        if (!isShowThemeAnimation && updateLoadThemeAnimationSussEvent.getAnimationBitmaps() != null && liveTheme != null){
            ((LiveView) getMvpView()).showLiveThemeAnimation(
                         liveTheme.getAnimationEffect(),
                         updateLoadThemeAnimationSussEvent.getAnimationBitmaps()
            );
        }
    }

    private void setPropsSuccessData(PropsResponse propsResponse) {
        // The owner's balance is updated for every props response, whatever its code.
        ownerBlueDiamondNum = propsResponse.getOwnerBlueDiamondNum();
        if (getMvpView() != null) {
            getMvpView().setLiveUserBlance(ownerBlueDiamondNum);
        }
        long coinTotal;
        if (currentUser != null) {
            // For the viewer's own gifts in someone else's room, the gold balance is refreshed
            // from the response. Any gift type other than the three below then returns here,
            // before the error codes in the switch are checked.
            if (propsResponse.getFromUserId()==currentUser.getUserId()&&!isHisRoom){
                coinTotal = propsResponse.getGameCoinNum();
                setUserGoldNum(coinTotal);

                // only these gift types are still shown for the sender's own gifts
                if (propsResponse.getStype() == ShowGiftsQuery.GiftAnimType.KING_GIFT.getValue()
                        || propsResponse.getStype() == ShowGiftsQuery.GiftAnimType.LOVING_GUARDIAN.getValue()
                        || propsResponse.getStype() == ShowGiftsQuery.GiftAnimType.MUSIC_BOX.getValue()){

                }else {
                    return;
                }
            }
        }

        // Account errors and short coin return after notifying only the sender. PROP_ERROR and
        // BANKER_CAN_NOT_BET fall through to the message toast below. CAN_NOT_DEAL_ACTION notifies
        // everyone. Any other code is treated as a successful gift.
        switch (propsResponse.getCode()) {
            case USER_ACCOUNT_ERROR:
                if (propsResponse.getFromUserId() == currentUser.getUserId()) {
                    hidePresentRepeat();
                    Toast.showToast(getMvpView().getContext(),getMvpView().getContext().getString(R.string.user_account_error),0);

                    EventUtils.getInstance().setAudience_steaming_give_gift_fail(getMvpView().getContext(), propsResponse.getMessage());
                }
                return;
            case USER_ACCOUNT_WRITE_ERROR:
                if (propsResponse.getFromUserId() == currentUser.getUserId()) {
                    hidePresentRepeat();
                    Toast.showToast(getMvpView().getContext(),getMvpView().getContext().getString(R.string.user_account_write_error),0);
                    EventUtils.getInstance().setAudience_steaming_give_gift_fail(getMvpView().getContext(), propsResponse.getMessage());
                }
                return;
            case ENTER_GAME_COIN_SHOAT:
                if (propsResponse.getFromUserId() == currentUser.getUserId()) {
                    ((LiveActivity) getMvpView().getContext()).showCoinShoatAlert();
                    EventUtils.getInstance().setAudience_steaming_give_gift_fail(getMvpView().getContext(), propsResponse.getMessage());
                }
                return;
            case PROP_ERROR:
                if (propsResponse.getFromUserId() == currentUser.getUserId()) {
                    hidePresentRepeat();
                    Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.prop_error),0);
                    EventUtils.getInstance().setAudience_steaming_give_gift_fail(getMvpView().getContext(), getMvpView().getContext().getString(R.string.prop_error));
                }
                break;
            case BANKER_CAN_NOT_BET:
                break;
            case CAN_NOT_DEAL_ACTION:
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.text_in_other_game_error),0);
                return;
            default:
                showGift(propsResponse);
                return;
        }
        // Reached only for PROP_ERROR and BANKER_CAN_NOT_BET. The server message is preferred,
        // with the generic in-game text when it is empty.
        String content = propsResponse.getMessage();
        if (!TextUtils.isEmpty(content)) {
            Toast.showToast(getMvpView().getContext(), content,0);
        }else{
            Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.text_in_game_cannot_send_gift),0);

        }
    }
    private Map<String, Object> betInfoMap = new HashMap<>();

    private void showGift(PropsResponse propsResponse){
        // Looks the gift up in the main-thread Realm by id. When it is absent, the full props list
        // is fetched, and the callback result is used as the gift.
        RealmGift newRealmGift = mainThreadRealm.where(RealmGift.class)
                .equalTo("id", propsResponse.getPropsId()).findFirst();
        if (newRealmGift == null) {
            DataClient.getAllProps(1,(success) -> {
                upDataProps(propsResponse,(RealmGift)success);
            },null);
        } else {
            upDataProps(propsResponse,newRealmGift);
        }
    }




}
