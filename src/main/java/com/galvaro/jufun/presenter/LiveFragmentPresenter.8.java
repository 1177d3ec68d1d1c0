package com.galvaro.jufun.presenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.FollowResponse;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.AcceptFightingInviteEvent;
import com.galvaro.jufun.event.BeginDealResponseEvent;
import com.galvaro.jufun.event.ChangeLiveCommentLevelRestrictionEvent;
import com.galvaro.jufun.event.ChangeLiveCommentLevelRestrictionSussEvent;
import com.galvaro.jufun.event.FlappyBirdPotEvent;
import com.galvaro.jufun.event.FollowEvent;
import com.galvaro.jufun.event.LiveCommentLevelRestrictionEvent;
import com.galvaro.jufun.event.LivePluginGameEvent;
import com.galvaro.jufun.event.LivePluginMicMixEvent;
import com.galvaro.jufun.event.LivePluginMirrorEvent;
import com.galvaro.jufun.event.LivePluginRedpocketEvent;
import com.galvaro.jufun.event.LivePluginShareEvent;
import com.galvaro.jufun.event.LivePluginSoundEffectEvent;
import com.galvaro.jufun.event.LivePluginSwitchCameraEvent;
import com.galvaro.jufun.event.MeHoldMicStateChangeEvent;
import com.galvaro.jufun.event.PopularUserOperationEvent;
import com.galvaro.jufun.event.QuitLiveEvent;
import com.galvaro.jufun.event.RelationTypeChangeEvent;
import com.galvaro.jufun.event.SaveCommentEvent;
import com.galvaro.jufun.event.VisibilityFollowEvent;
import com.galvaro.jufun.game.BetDataUtils;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.live.LiveLikeDataService;
import com.galvaro.jufun.live.SimpleHisLiveDataService;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.manager.LiveAssistManager;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.customDialog.BirdEnterGameDialog;
import com.galvaro.jufun.view.customview.customDialog.CommentDialog;
import com.galvaro.jufun.view.customview.customDialog.CustomShareDialog;
import com.galvaro.jufun.view.customview.customDialog.CustomUserOperationDialog;
import com.galvaro.jufun.view.customview.customDialog.LivePluginsDialog;
import com.galvaro.jufun.view.customview.liveSettingPopup.LiveSettingPopupType;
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

public class LiveFragmentPresenter extends BasePresenter<LiveView> {

    private AlertDialog alertDialog;
    private int allRoomUserNum;
    private CommentDialog commentDialog;
    public User currentUser;
    private CustomUserOperationDialog customUserOperationDialog;
    private AlertDialog holdMicAlertDialog;
    private boolean isGameRun;
    private boolean isPrivateLive;
    private LivePluginsDialog livePluginsDialog;
    private Realm mainThreadRealm;
    private int ownerBlueDiamondNum;
    private AlertDialog ownerEndAlertDialog;
    UserDetailInfo ownerUserDetailInfo;
    String roomId;
    private String roomOwnerAvatar;
    private int roomOwnerId;
    public int roomUserCount;
    private UserLiveCharacterType userLiveCharacterType;
    private Map<String, Object> betInfoMap = new HashMap<>();
    private List<SeatUser> seatUserList = new ArrayList<>();
    private LiveLikeDataService liveLikeDataService;
    private LiveAssistManager liveAssistManager;
    private LiveGameBaseView liveGameBaseView;
    private boolean isMeHoldMic = false;
    private boolean isGameFold;
    /**
     * -1 until a game is chosen.
     */
    private int currentGameId = -1;
    private boolean isHoldMic = false;
    private int postLikeCount;
    /**
     * Bound to the main looper, so delayed messages are handled on the UI thread alongside the
     * event handlers.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int likeNum;
    /**
     * Sent with every counter update. It is not reassigned in this class.
     */
    private int likeSpecialNum = 1000;

    private boolean isHisRoom;
    private SimpleHisLiveDataService hisLiveDataService;


    public void holdMic() {
        DataClient.holdMic(roomId);
        // Message 1002 is the one resetAbandonMicData removes. Both places must use the same code
        // or a pending message outlives abandoning the mic.
        handler.sendEmptyMessageDelayed(1002, 100L);
        isHoldMic = true;
    }

    public void showGameStateClick() {
        switch (GameType.valueOfFromCode(currentGameId)) {
            case BLACK_JACK:
                DataClient.beginDeal(roomId);
                getMvpView().hideBlackJackGameState();
                getMvpView().showGameState(GameState.RUNNING, GameType.BLACK_JACK);
                break;
            case BAIJIALE:
                DataClient.getGameResult(roomId);
                getMvpView().showGameState(GameState.RUNNING, GameType.BAIJIALE);
                break;
            case DICE:
                DataClient.getGameResult(roomId);
                getMvpView().showGameState(GameState.RUNNING, GameType.DICE);
                break;
            case TEXAS_HOLDEM:
                DataClient.beginDeal(roomId);
                getMvpView().hideBlackJackGameState();
                break;
            case FLAPPY_BIRD:
                if (getMvpView() != null) {
                    int participate = Config.getParticipate();
                    // The choice dialog is skipped only when the seat list exists and is empty. A
                    // null list still shows the dialog.
                    if (seatUserList != null && seatUserList.isEmpty()) {
                        // -1: no remembered choice, 1: remembered as participating
                        if (participate == -1) {
                            startFlappyBird(true);
                        } else {
                            startFlappyBird(participate == 1);
                        }
                        break;
                    }
                    final BirdEnterGameDialog birdEnterGameDialog = new BirdEnterGameDialog(getMvpView().getContext());
                    birdEnterGameDialog.show();
                    birdEnterGameDialog.setClicklistener(new BirdEnterGameDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            startFlappyBird(true);
                        }

                        @Override
                        public void doCancel() {
                            birdEnterGameDialog.dismiss();
                        }

                        @Override
                        public void doRemeber(boolean isChecked) {
                            // The remembered choice is read back only on the empty-seat path
                            // above, never when this dialog is shown.
                            Config.saveParticipate(isChecked);
                        }
                    });
                }
                break;
            case RUSSIAN_ROULETTE:
                DataClient.getGameResult(roomId);
                getMvpView().showGameState(GameState.RUNNING, GameType.RUSSIAN_ROULETTE);
                break;
            case HAPPY_BULL:
                DataClient.beginDeal(roomId);
                getMvpView().showGameState(GameState.RUNNING, GameType.BAIJIALE);
                break;
            default:
                break;
        }
        // Reached after every branch, including default and a dialog the user cancels, so
        // isGameRun is true once any game button is pressed.
        isGameRun = true;
    }

    private void startFlappyBird(boolean participate) {
        // Both requests carry the same participate flag.
        DataClient.beginDeal(roomId, participate);
        DataClient.beginDealFlappyBird(roomId, participate);
        getMvpView().hideBlackJackGameState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onbeginBlackJackDealResponse(BeginDealResponseEvent beginDealResponseEvent) {
        // Marks the game as running on any deal response, whatever the game type.
        isGameRun = true; //标志游戏已经开始
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlappyBirdPotEvent(FlappyBirdPotEvent event) {
        if (event != null && getMvpView() != null) {
            getMvpView().showFlappyBirdPot(event.getPot());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveUnSendComment(SaveCommentEvent saveCommentEvent) {
        // Kept so the next comment() opens with the unsent text.
        savedUnSendComment = saveCommentEvent.getComment();
    }


    public void abandonMic() {
        // Local mic state is cleared before the abandon request goes out, so the UI does not wait
        // on the server.
        resetAbandonMicData();
        DataClient.abandonMic(roomId);
    }

    private void resetAbandonMicData() {
        // Cancel the pending 1002 first so nothing queued by holdMic runs after the mic is
        // released.
        handler.removeMessages(1002);
        if (getMvpView() != null) {
            getMvpView().hideMicTimeProgress();
        }
        isHoldMic = false;
        isMeHoldMic = false;
        EventBus.getDefault().post(new MeHoldMicStateChangeEvent(false));
        if (holdMicAlertDialog != null && holdMicAlertDialog.isShowing()) {
            holdMicAlertDialog.dismiss();
            holdMicAlertDialog = null;
        }
    }


    public void like() {
        postLikeCount++;

        EventUtils.getInstance().setAudience_steaming_click_thumb(getMvpView().getContext());
        if (hisLiveDataService != null) {
            hisLiveDataService.addTouchLike();
        }
        postLike();
    }

    private void addLike(int likeCount, boolean isSpecial) {
        getMvpView().addLike(isSpecial);
        // likeNum grows by one per call, not by likeCount. Passing likeCount 3 still adds 1 here,
        // while liveLikeDataService receives 3.
        likeNum++;
        getMvpView().updateLikeCount(likeNum, likeSpecialNum);
        if (liveLikeDataService != null) {
            liveLikeDataService.like(likeCount);
        }
    }

    private void postLike() {
        if (isHisRoom) {
            // In a replayed room the heart and counter change only when the server answers. If the
            // view is gone by then, the like is dropped from likeNum.
            DataClient.likeHisLive(roomId, postLikeCount, (Void aVoid) -> {
                if (getMvpView() != null) {
                    getMvpView().addLike(false);
                    likeNum++;
                    getMvpView().updateLikeCount(likeNum, likeSpecialNum);
                }
            }, null);
        } else {
            addLike(postLikeCount, false);
        }

        // The count is cleared right after posting and is not read inside the response lambda. A
        // later tap starts again from 0, e.g. like() makes it 1, it is sent, and it resets to 0.
        postLikeCount = 0;
    }

    public void showOwnerDialog() {
        // Only one operation dialog is kept. The previous one is closed before the new one is
        // built.
        dismissDialog(customUserOperationDialog);
        customUserOperationDialog = new CustomUserOperationDialog.Builder(
                getMvpView().getContext(),
                CustomUserOperationDialog.Tag.VIEWER_CLICK_AVATAR,
                roomOwnerId, roomOwnerId, roomOwnerAvatar, roomId,
                liveAssistManager)
                .show();
    }


    public void FollowOwner() {
        // Refresh the owner record from the main-thread Realm. If it is missing and no earlier
        // copy exists, no follow request is sent.
        RealmUserDetailInfo userInfo = mainThreadRealm.where(RealmUserDetailInfo.class)
                .equalTo("id", roomOwnerId).findFirst();
        if (userInfo != null) {
            ownerUserDetailInfo = UserDetailInfo.realmValueOf(userInfo);
        }
        if (ownerUserDetailInfo == null) {
            return;
        }
        DataClient.toFollowUser(roomOwnerId, RelationType.FOLLOWED.getCode()
                , roomId, ownerUserDetailInfo.getUserBasicInfo(), (FollowResponse response) -> {
                    // The callback opens and closes its own default Realm instead of reusing
                    // mainThreadRealm, because Realm instances are thread-confined.
                    Realm realm = Realm.getDefaultInstance();
                    RealmUserDetailInfo realmUserDetailInfo = realm.where(RealmUserDetailInfo.class)
                            .equalTo("id", roomOwnerId).findFirst();
                    // The switch checks the relation from before the request. Local state and
                    // events change only when the owner was UNFOLLOW, so repeat follows change
                    // nothing here.
                    switch (RelationType.codeNumOf(ownerUserDetailInfo.getRelation())) {
                        case UNFOLLOW:
                            if (realmUserDetailInfo != null) {
                                // Changing a managed Realm object must happen inside a write
                                // transaction.
                                realm.beginTransaction();
                                realmUserDetailInfo.setRelation(RelationType.FOLLOWED.getCode());
                                realm.commitTransaction();
                            }
                            ownerUserDetailInfo.setRelation(RelationType.FOLLOWED.getCode());
                            ChangeRealmUserStateService.updateUserRelationType(new RelationTypeChangeEvent(roomOwnerId, RelationType.FOLLOWED));
                            EventBus.getDefault().post(new PopularUserOperationEvent(roomOwnerId,
                                    PopularUserOperationEvent.OperationStatus.Followed));
                            EventBus.getDefault().post(new FollowEvent(0, roomOwnerId));
                            EventBus.getDefault().post(new VisibilityFollowEvent(View.GONE, roomOwnerId));
                            break;
                        default:
                            break;
                    }
                    // Closes the instance opened above. Every path through the switch reaches this
                    // line.
                    realm.close();
                }, null);
    }


    public void sendChat(String text) {
        DataClient.sendLiveMessage(text);
        EventUtils.getInstance().setAudience_steaming_commnet_success(getMvpView().getContext());
    }

    private String savedUnSendComment;
    private boolean isCommentCheckedDanmu;

    public void comment() {
        getMvpView().foldViewPopup();
        // Only one comment dialog is kept. The old one is dismissed before a new one replaces the
        // field.
        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
            commentDialog.getDanmakuSwitch().setVisibility(View.VISIBLE);
        }
        commentDialog = new CommentDialog.Builder(getMvpView().getContext())
                .setCancelable(true)
                .setSavedUnSendComment(savedUnSendComment)
                .setOnDanmuStateCheckedChangeListener((buttonView, isChecked) -> {
                    isCommentCheckedDanmu = isChecked;
                })
                .setOnDanmu(isCommentCheckedDanmu)
                .setOnInputStateChangeListener((boolean isVisible, int top) -> {
                    if (getMvpView() != null) {
                        getMvpView().setChatListMarginBottom(isVisible, top);
                    }
                    if (liveGameBaseView != null) {
                        liveGameBaseView.onInputStateChange(isVisible, top);
                    }
                })
                .setOnTextSendListener(new CommentDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String text) {
                        sendChat(text);
                    }

                    @Override
                    public void onDanmakuSend(String text) {
                        DataClient.sendDanmaku(text, roomId);
                        // Sending a danmaku closes the dialog, but plain text leaves it open. The
                        // listener reads the field, so it acts on whichever dialog is current.
                        commentDialog.cancel();
                    }

                })
                .show();
    }

    private boolean isFoldClear;

    public void fold() {
        // Toggles, so each call flips between clear and normal screen.
        isFoldClear = !isFoldClear;
        getMvpView().setClearScreen(isFoldClear);
    }

    public boolean isFoldClear() {
        return isFoldClear;
    }

    public void foldGame() {
        getMvpView().resetLiveActionView(false, userLiveCharacterType, currentGameId);
    }

    public void setFoldGameStatus(boolean isGameFold) {
        this.isGameFold = isGameFold;
    }

    public boolean isGameFold() {
        return isGameFold;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePluginShareEvent event) {
        clickLiveSettingItem(LiveSettingPopupType.SHARE_LIVE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePluginRedpocketEvent event) {
        if (getMvpView() != null) {
            getMvpView().sendPocket();
        }
    }

    private int currentLiveMinCommentLevel;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveCommentLevelRestrictionEvent event) {
        if (getMvpView() != null) {
            getMvpView().settingLiveCommentRestriction(currentLiveMinCommentLevel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeLiveCommentLevelRestrictionEvent event) {
        if (getMvpView() != null) {
            // Only sends the request. currentLiveMinCommentLevel waits for the success event.
            DataClient.setLiveCommentMinLevel(event.getMinLevel(), roomId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeLiveCommentLevelRestrictionSussEvent event) {
        if (getMvpView() != null && event.getChangeLiveCommentLevelRestrictionSussResponse() != null && event.getChangeLiveCommentLevelRestrictionSussResponse().getCode() != null) {
            switch (event.getChangeLiveCommentLevelRestrictionSussResponse().getCode()) {
                case OK:
                    // A minimum above 0 means the restriction is on. 0 or less means it was turned
                    // off.
                    if (event.getChangeLiveCommentLevelRestrictionSussResponse().getMinLevel() > 0) {
                        Toast.showShortToast(R.string.change_live_min_comment_level_suss);
                    } else {
                        Toast.showShortToast(R.string.close_live_min_comment_level_suss);
                    }
                    // The stored level changes only on OK, so the restriction dialog always shows
                    // the last value the server confirmed. Other codes leave it unchanged.
                    currentLiveMinCommentLevel = event.getChangeLiveCommentLevelRestrictionSussResponse().getMinLevel();
                    break;
                case CHANGE_LIVE_COMMENT_MIN_LEVEL_ERROR:
                    Toast.showShortToast(R.string.change_live_min_comment_level_fail);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePluginSwitchCameraEvent event) {
        clickLiveSettingItem(LiveSettingPopupType.FLIP);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePluginSoundEffectEvent event) {
        clickLiveSettingItem(LiveSettingPopupType.ASSIST_SOUND);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePluginMicMixEvent event) {
        clickLiveSettingItem(LiveSettingPopupType.REVERB);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePluginGameEvent event) {
        dismissDialog(livePluginsDialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePluginMirrorEvent event) {
        dismissDialog(livePluginsDialog);
        if (getMvpView() != null) {
            // The view's context must be a LiveActivity. The call returns the new mirror state,
            // and the toast reports it.
            boolean isReverse = ((LiveActivity) getMvpView().getContext()).setFrontCameraMirror();
            if (isReverse) {
                Toast.showShortToast(R.string.mirror_hint_true);
            } else {
                Toast.showShortToast(R.string.mirror_hint_false);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AcceptFightingInviteEvent event) {
        // Only viewers leave, and they leave as if the close button was pressed, so a placed bet
        // still brings up the seat dialog.
        if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {
            quit(true);
        }
    }


    public void toShareLive(boolean shownShareChat) {
        if (getMvpView() != null) {
            new CustomShareDialog.Builder(getMvpView().getContext())
                    .setDescription(R.string.share_video_to_friends)
                    .setShowShareChat(shownShareChat)
                    .setShareData(roomId, CustomShareDialog.Type.SHARE_LIVE)
                    .setPrivateLive(isPrivateLive)
                    .show();
        }

    }


    public void playerGameClick() {
        ((LiveActivity) getMvpView().getContext()).showGame(currentGameId);
    }

    //退出直播
    public void quit(boolean isClickCloseButton) {
        dismissDialog(alertDialog);
        // userLiveCharacterType must be set before quit is called, because a switch on a null enum
        // throws NullPointerException.
        switch (userLiveCharacterType) {
            case PLAYER:
                if (getMvpView() == null) {
                    break;
                }
                // With gifts pending, the roles of the buttons swap. Positive
                // (gift_quit_cancel_des) quits only when there are no gifts, and negative
                // (gift_quit_confirm_des) quits only when there are gifts.
                final boolean hasGift = getMvpView().hasGift();
                ownerEndAlertDialog = new AlertDialog.Builder(getMvpView().getContext())
                        .setCancelable(true)
                        .setTitle(
                                getMvpView().getContext().getString(
                                        hasGift ? R.string.confirm_quit_live_but_has_gift :
                                                R.string.confirm_stop_live_des))
                        .setPositiveButton(
                                hasGift ?
                                        getMvpView().getContext().getString(R.string.gift_quit_cancel_des) :
                                        getMvpView().getContext().getString(R.string.confirm)
                                , (DialogInterface dialog, int which) -> {
                                    dialog.dismiss();
                                    if (!hasGift) {
                                        EventBus.getDefault().post(
                                                new QuitLiveEvent(
                                                        ownerBlueDiamondNum,
                                                        roomUserCount,
                                                        allRoomUserNum,
                                                        likeNum,
                                                        roomId
                                                ));
                                        if (livePluginsDialog != null) {
                                            livePluginsDialog.detached();
                                        }
                                    }
                                })
                        .setNegativeButton(
                                hasGift ? getMvpView().getContext().getString(R.string.gift_quit_confirm_des)
                                        : getMvpView().getContext().getString(R.string.cancel)
                                , (DialogInterface dialog, int which) -> {
                                    dialog.dismiss();
                                    if (hasGift) {
                                        EventBus.getDefault().post(
                                                new QuitLiveEvent(
                                                        ownerBlueDiamondNum,
                                                        roomUserCount,
                                                        allRoomUserNum,
                                                        likeNum,
                                                        roomId
                                                ));
                                        if (livePluginsDialog != null) {
                                            livePluginsDialog.detached();
                                        }
                                    }
                                })
                        .show();
                break;
            case VIEWER:
                if (isClickCloseButton) {
                    // currentUser must be non-null for viewers. A viewer with a bet is asked first
                    // instead of leaving right away.
                    if (BetDataUtils.isUserBet(currentUser.getUserId(), betInfoMap)) {
                        showBackLeaveSeatDialog();
                    } else {
                        userLeaveSeat();
                        EventBus.getDefault().post(
                                new QuitLiveEvent(
                                        ownerBlueDiamondNum,
                                        roomUserCount,
                                        allRoomUserNum,
                                        likeNum,
                                        roomId
                                ));
                    }

                    break;
                }

                // Without the close button, a bet still blocks leaving. Otherwise the activity's
                // preQuit runs instead of posting QuitLiveEvent.
                if (BetDataUtils.isUserBet(currentUser.getUserId(), betInfoMap)) {
                    showBackLeaveSeatDialog();
                    break;
                }

                if (getMvpView() != null) {
                    //退出房间
                    ((LiveActivity) getMvpView().getContext()).preQuit();
                }
                break;
                default:
                    break;


        }
    }

    private void showBackLeaveSeatDialog() {
        dismissDialog(alertDialog);
        alertDialog = new AlertDialog.Builder(getMvpView().getContext())
                .setCancelable(true)
                .setMessage(R.string.user_pre_leave_seat_message)
                .setPositiveButton(getMvpView().getContext().getResources().getString(R.string.confirm),
                        (dialog, which) -> {
                            dialog.dismiss();
                            // Confirming only leaves the seat. It neither posts QuitLiveEvent nor
                            // calls preQuit, so the viewer stays in the room.
                            userLeaveSeat();
                        })
                .setNegativeButton(getMvpView().getContext().getString(R.string.cancel),
                        (dialog, which) -> {
                            dialog.dismiss();
                        }).show();
    }


    public enum GameState {
        WAIT_BET,
        SHOW,
        RUNNING
    }

}
