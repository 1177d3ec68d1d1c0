package com.galvaro.jufun.presenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveCommentData;
import com.galvaro.jufun.data.api.LiveSystemMessageData;
import com.galvaro.jufun.data.api.LiveUserFollowAnchorData;
import com.galvaro.jufun.data.api.response.LiveGradeResponse;
import com.galvaro.jufun.data.api.response.LiveOwnerLeaveResponse;
import com.galvaro.jufun.data.api.response.ShareLiveResult;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.data.api.socket.response.SystemMessageResponse;
import com.galvaro.jufun.data.api.socket.response.UserEnterRoomResponse;
import com.galvaro.jufun.data.api.socket.response.UserFollowAnchorResponse;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.AddAssistEvent;
import com.galvaro.jufun.event.ChangeLiveOwnerPubMessageStateEvent;
import com.galvaro.jufun.event.ChangeLiveViewerPubMessageStateEvent;
import com.galvaro.jufun.event.CloseLiveEvent;
import com.galvaro.jufun.event.DisableUserPubMessageEvent;
import com.galvaro.jufun.event.GameEndEvent;
import com.galvaro.jufun.event.GameFragmentEvent;
import com.galvaro.jufun.event.HoldMicEvent;
import com.galvaro.jufun.event.InitHundredScreenEvent;
import com.galvaro.jufun.event.KickSeatUserSussResponseEvent;
import com.galvaro.jufun.event.LiveOwnerLeaveEvent;
import com.galvaro.jufun.event.LiveVipEnterEvent;
import com.galvaro.jufun.event.RemoveAssistEvent;
import com.galvaro.jufun.event.ReportUserRequestEvent;
import com.galvaro.jufun.event.ShareLiveRewardEvent;
import com.galvaro.jufun.event.ShareSuccessGetCoinEvent;
import com.galvaro.jufun.event.ShowDiceHistoryDialogEvent;
import com.galvaro.jufun.event.StopGameBackgroundMusicEvent;
import com.galvaro.jufun.event.StopGameEvent;
import com.galvaro.jufun.event.SystemMessageEvent;
import com.galvaro.jufun.event.UpdateCurrentUserLevelEvent;
import com.galvaro.jufun.event.UserEnterRoomEvent;
import com.galvaro.jufun.event.UserFollowAnchorEvent;
import com.galvaro.jufun.event.UserLevelUpgradeEvent;
import com.galvaro.jufun.event.VisibilityFollowEvent;
import com.galvaro.jufun.game.GameAction;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.manager.LiveAssistManager;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.SoundHelper;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.customview.customDialog.CustomAlertDialog;
import com.galvaro.jufun.view.customview.explore.ExpProgressInLiveEvent;
import com.galvaro.jufun.view.impl.LiveGameBaseView;
import com.galvaro.jufun.view.impl.LiveView;
import com.galvaro.jufun.view.toast.Toast;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFragmentPresenter extends BasePresenter<LiveView> {
    private boolean isGameRun;
    private boolean isDrawGuess;
    private LiveGameBaseView liveGameBaseView;
    public User currentUser;
    public long ownerGameCoinNum;
    String roomId;
    private int roomOwnerId;
    private UserLiveCharacterType userLiveCharacterType;
    public List<LiveCommentData> chatList = new ArrayList<>();
    private boolean isMeHoldMic = false;
    private int currentGameId = -1;
    private int userShowSeatStatus = 8;
    private List<SeatUser> seatUserList = new ArrayList<>();
    public boolean canSendRedPacket = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickUserFromSeatSuss(KickSeatUserSussResponseEvent kickSeatUserSussResponseEvent) {
        // The toast appears only when the response exists and carries a non-empty description.
        if (kickSeatUserSussResponseEvent.getKickSeatUserSussResponse() != null && !TextUtils.isEmpty(kickSeatUserSussResponseEvent.getKickSeatUserSussResponse().getDesc())) {
            Toast.showShortToast(kickSeatUserSussResponseEvent.getKickSeatUserSussResponse().getDesc());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportUserClick(ReportUserRequestEvent reportUserRequestEvent) {
        // The view may already be detached when the event arrives, so no dialog is shown then.
        if(getMvpView() != null) {
            new AlertDialog.Builder(getMvpView().getContext())
                    .setTitle(R.string.tips_text)
                    .setMessage(R.string.sure_to_report)
                    .setPositiveButton(R.string.sure_text, (dialog, which) -> {
                        DataClient.reportUser(reportUserRequestEvent.getUserId(), roomId, aVoid -> {
                            // The check is repeated because the report completes later, and the
                            // view may have detached by then.
                            if (getMvpView() != null) {
                                Toast.showToast(getMvpView().getContext(), R.string.reported, 0);
                            }
                        }, null);
                    })
                    .setNegativeButton(R.string.cancel_text, null)
                    .create()
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameStop(StopGameEvent stopGameEvent) {
        gameEnd();
        // Only viewers get extra handling; other roles just get the shared reset from gameEnd.
        switch (userLiveCharacterType) {
            case VIEWER:
                Toast.showToast(
                        getMvpView().getContext(),
                        getMvpView().getContext().getString(R.string.live_owner_stop_game_des),
                        0
                );
                // A viewer holding the mic must drop that state when the owner stops the game.
                if (isMeHoldMic) {
                    resetAbandonMicData();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameStop(GameEndEvent gameEndEvent) {
        gameEnd();
    }

    private void gameEnd() {
        // This must run before currentGameId is reset to -1 below, or the hundred-screen exit
        // event would never be posted.
        if (currentGameId == GameType.HUNDRED_BULL.getCode()) {
            EventBus.getDefault().post(new InitHundredScreenEvent(GameAction.EXIT, 1));
        }
        isGameRun = false;
        currentGameId = -1;
        seatUserList.clear();
        userShowSeatStatus = 8;
        clearBetData();
        getMvpView().gameEnd(userLiveCharacterType == UserLiveCharacterType.PLAYER);
        getMvpView().removeLiveGameView();
        // Game background music is stopped only for the player role.
        if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
            EventBus.getDefault().post(new StopGameBackgroundMusicEvent());
        }
        liveGameBaseView = null;
        // This runs last and shares much of the reset done above. It also resets the action view,
        // by which time currentGameId is already -1.
        stopDrawGuessGame();
    }


    private void stopDrawGuessGame() {
        isDrawGuess = false;
        isGameRun = false;
        currentGameId = -1;
        getMvpView().gameEnd(userLiveCharacterType == UserLiveCharacterType.PLAYER);
        getMvpView().removeDrawGuessGameView();
        liveGameBaseView = null;
        // currentGameId is always -1 here, so the action view is reset to its no-game state.
        getMvpView().resetLiveActionView(true, userLiveCharacterType, currentGameId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void holdMicFail(HoldMicEvent holdMicEvent) {
        // Only HOLD_MIC_FAIL is handled; other codes are ignored.
        switch (holdMicEvent.getHoldMicResponse().getCode()) {
            case HOLD_MIC_FAIL:
                isMeHoldMic = false;
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.hold_mic_fail), 0);
                resetAbandonMicData();
                // isMeHoldMic is already false here, so the view receives false for both
                // arguments.
                getMvpView().preHoldMic(false, isMeHoldMic);
                break;
        }
    }

    //videoPubMessage
    private List<String> disableUserList = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreDisableUserPubMessageEvent(DisableUserPubMessageEvent disableUserPubMessageEvent) {
        // This acts as a toggle keyed on the user id as a string. The list is not changed here; it
        // is updated only when the server's state-change response arrives.
        if (disableUserList.contains(String.valueOf(disableUserPubMessageEvent.getUserId()))) {
            DataClient.enableViewerPubMessage(disableUserPubMessageEvent.getUserId(), roomId);
        } else {
            DataClient.disableViewerPubMessage(disableUserPubMessageEvent.getUserId(), roomId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPubMessageStateChangeEvent(ChangeLiveViewerPubMessageStateEvent event) {
        if (event.isDisable()) {
            switch (event.getChangeLiveViewerPubMessageStateResponse().getCode()) {
                case OK:
                    if (event.getChangeLiveViewerPubMessageStateResponse() != null) {
                        // The id is recorded only on an OK response to a disable request, so
                        // failed requests leave the user able to post.
                        disableUserList.add(String.valueOf(event.getChangeLiveViewerPubMessageStateResponse().getUserId()));
                        if (!TextUtils.isEmpty(event.getChangeLiveViewerPubMessageStateResponse().getDesc())) {
                            Toast.showShortToast(event.getChangeLiveViewerPubMessageStateResponse().getDesc());
                        } else {
                            Toast.showShortToast(R.string.disable_pub_message_success);
                        }
                    }
                    break;
                case DIAMOND_BODY:
                    // The server's description is preferred; the generic failure text is used only
                    // when it is empty.
                    if (TextUtils.isEmpty(event.getChangeLiveViewerPubMessageStateResponse().getDesc())) {
                        Toast.showShortToast(R.string.disable_pub_message_fail);
                    } else {
                        Toast.showShortToast(event.getChangeLiveViewerPubMessageStateResponse().getDesc());
                    }
                    break;
                case UN_HAVE_AUTHORITY:
                    Toast.showShortToast(R.string.no_permission);
                    break;
                default:
                    Toast.showShortToast(R.string.disable_pub_message_fail);
                    break;
            }
        } else {
            // Enable responses remove the id without checking the response code.
            disableUserList.remove(String.valueOf(event.getChangeLiveViewerPubMessageStateResponse().getUserId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPubMessageOwnerStateChangeEvent(ChangeLiveOwnerPubMessageStateEvent event) {
        // Nothing is shown unless the event, its response and a non-empty description are all
        // present.
        if (event != null && event.getResponse() != null && !TextUtils.isEmpty(event.getResponse().getDesc())) {
            Toast.showShortToast(event.getResponse().getDesc());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEnterRoomEvent userEnterRoomEvent) {
        UserEnterRoomResponse userEnterRoomResponse = userEnterRoomEvent.getUserEnterRoomResponse();
        // The owner coming back into the room withdraws the close-live dialog.
        if (userEnterRoomResponse.getFromUserId() == roomOwnerId) {
            getMvpView().dismissCloseLiveDialog();
        }
        // A temporary assist flag takes precedence; the permanent flag is used only when the
        // temporary one is not 1.
        if (userEnterRoomResponse.getIsAssist() == 1) {
            liveAssistManager.addAssist(userEnterRoomResponse.getFromUserId(), LiveAssistManager.AssistType.TEMP);
        } else if (userEnterRoomResponse.getIsPermAssist() == 1) {
            liveAssistManager.addAssist(userEnterRoomResponse.getFromUserId(), LiveAssistManager.AssistType.FINAL);
        }
        updateEnterRoomChatList(userEnterRoomResponse);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserFollowAnchorEvent userFollowAnchorEvent) {
        UserFollowAnchorResponse userFollowAnchorResponse = userFollowAnchorEvent.getUserFollowAnchorResponse();
        int chatListSize = chatList.size();
        // Consecutive follow notices share one chat row. A new row is appended only when the list
        // is empty or its last entry is not a follow notice; otherwise the last row is overwritten
        // with the newest follower.
        if (chatListSize <= 0 || chatList.get(chatListSize - 1).getCommentType() != LiveCommentData.CommentType.USER_FOLLOW_ANCHOR) {
            chatList.add(new LiveUserFollowAnchorData(userFollowAnchorResponse.getFromUserId(),userFollowAnchorResponse.getFromNickName(), userFollowAnchorResponse.getGrade(), userFollowAnchorResponse.getVip())
                            .setIsAssist(userFollowAnchorResponse.getIsAssist())
                            .setIsPermAssist(userFollowAnchorResponse.getIsPermAssist()));
        } else {
            // This cast relies on every USER_FOLLOW_ANCHOR entry in chatList being a
            // LiveUserFollowAnchorData, which holds for the entries this handler adds.
            LiveUserFollowAnchorData liveUserFollowAnchorData = (LiveUserFollowAnchorData) chatList.get(chatListSize - 1);
            liveUserFollowAnchorData.setUserId(userFollowAnchorResponse.getFromUserId());
            liveUserFollowAnchorData.setUserNick(userFollowAnchorResponse.getFromNickName());
            liveUserFollowAnchorData.setGrade(userFollowAnchorResponse.getGrade());
            liveUserFollowAnchorData.setVip(userFollowAnchorResponse.getVip());
            liveUserFollowAnchorData.setIsAssist(userFollowAnchorResponse.getIsAssist());
            liveUserFollowAnchorData.setIsPermAssist(userFollowAnchorResponse.getIsPermAssist());
        }
        if (userFollowAnchorResponse.getVip() == 1) {
            // This handler passes kind 2 to the VIP banner; the VIP-enter handler passes 1.
            getMvpView().onVipJoinOrFollow(2, userFollowAnchorResponse.getFromNickName(), userFollowAnchorResponse.getAvatar());
        }
        updateChatListData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveVipEnterEvent vipEnterEvent) {
        if (vipEnterEvent != null && vipEnterEvent.getVipEnterRoom() != null) {
            getMvpView().onVipJoinOrFollow(1, vipEnterEvent.getVipEnterRoom().getName(), vipEnterEvent.getVipEnterRoom().getAvatar());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareLiveRewardEvent shareLiveRewardEvent) {
        ShareLiveResult shareLiveResult = shareLiveRewardEvent.getShareLiveResult();
        // Reward 1 only plays the coin sound. Reward 2 posts experience progress, and any other
        // value does nothing.
        if (shareLiveResult.getReward() == 1) {
            SoundHelper.getInstance().playSound(R.raw.coin_sound);
        } else if (shareLiveResult.getReward() == 2) {
            User user = UserService.getInstance().getUser();
            if (user.getGrade() > 5) {
                // Each grade above 5 adds 10 to a base of 150, counting at most 35 grades. Grade 8
                // gives 150 + 30 = 180, and grade 40 or higher gives 500. Grades 5 and below get a
                // flat 100.
                int reward = 150 + 10 * Math.min((user.getGrade() - 5), 35);
                EventBus.getDefault().post(new ExpProgressInLiveEvent(1, 0, reward));
            } else {
                EventBus.getDefault().post(new ExpProgressInLiveEvent(1, 0, 100));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareSuccessGetCoinEvent successGetCoinEvent) {
        if (successGetCoinEvent.getShareLiveResult() == 200) {
            // roomId must parse as an int, or Integer.valueOf throws NumberFormatException.
            // Failures are silently ignored.
            DataClient.shareSuccessGetGameCoin(Integer.valueOf(roomId), shareLiveGetCoinResponse -> {
                // A toast is shown only for a positive reward; zero gives no feedback.
                if(shareLiveGetCoinResponse.getRewardCoins() > 0) {
                    Toast.showShortToast( "+" + shareLiveGetCoinResponse.getRewardCoins()  + "游戏币已到帐！！");
                }
            }, (code,error,response) -> {

            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserLevelUpgradeEvent userLevelUpgradeEvent) {
        if (userLevelUpgradeEvent.getUserLevelUpgradeResponse() != null) {
            getMvpView().levelUpgrade(userLevelUpgradeEvent.getUserLevelUpgradeResponse());
            // If no user is cached on the presenter, the application's user data is used. If both
            // are null, that persisted copy is not updated.
            if (currentUser == null) {
                currentUser = KratosApplication.getUserData();
            }
            if (currentUser != null) {
                currentUser.setGrade(userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel());
                KratosApplication.setUserData(currentUser);
                Config.saveUser(currentUser);
            }
            UserDetailInfo userDetailInfo = Config.getUserDetail();
            // The saved user detail is updated only when its basic info exists. The account part
            // is assumed to be non-null here.
            if (userDetailInfo != null && userDetailInfo.getUserBasicInfo() != null) {
                int level = userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel();
                LiveGradeResponse liveGrade = Config.getLiveGrade();
                // Without a saved grade config, canSendRedPacket keeps its previous value, which
                // starts as true.
                if (liveGrade != null) {
                    // Red packets become available once the level reaches the configured
                    // threshold, inclusive.
                    canSendRedPacket = level >= liveGrade.getRedenvGrade();
                }
                userDetailInfo.getUserBasicInfo().setGrade(level);
                userDetailInfo.getUserAccount().setGrade(userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel());
                Config.saveUserDetail(userDetailInfo);
            }
            EventBus.getDefault().post(new UpdateCurrentUserLevelEvent(userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel()));
            if (!TextUtils.isEmpty(userLevelUpgradeEvent.getUserLevelUpgradeResponse().getContent())) {
                Toast.showToast(getMvpView().getContext(), userLevelUpgradeEvent.getUserLevelUpgradeResponse().getContent(), 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GameFragmentEvent event) {
        getMvpView().setGameFragmentState(event.isOpen());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SystemMessageEvent systemMessageEvent) {
        // A system message is shown when it carries no room id, meaning it is for every room, or
        // when its room id matches this room.
        if (systemMessageEvent.getSystemMessageResponse() != null && (TextUtils.isEmpty(systemMessageEvent.getSystemMessageResponse().getRoomId()) || roomId.equals(systemMessageEvent.getSystemMessageResponse().getRoomId()))) {
            SystemMessageResponse systemMessageResponse = systemMessageEvent.getSystemMessageResponse();
            chatList.add(
                    new LiveSystemMessageData(
                            systemMessageResponse.getFromNickName(),
                            systemMessageResponse.getChat(),
                            systemMessageResponse.getColorInt()
                    )
            );
            updateChatListData();
        }
    }


    //////////////////////   assist   //////////////////////

    private LiveAssistManager liveAssistManager;

    private Dialog assistStateChangeDialog;
    private boolean assistStateShow;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAssist(AddAssistEvent addAssistEvent) {
        boolean isCurrentUser = liveAssistManager.addAssist(addAssistEvent.getAddAssistResponse().getUserId(), LiveAssistManager.AssistType.TEMP);
        // The player always gets a toast, whoever the target is. Other roles see the dialog only
        // when the manager returns true.
        if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
            Toast.showShortToast(R.string.add_assist_suss);
        } else {
            if (isCurrentUser) {
                showAssistStateChangeDialog(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveAssist(RemoveAssistEvent removeAssistEvent) {
        boolean isCurrentUser = liveAssistManager.removeAssist(removeAssistEvent.getRemoveAssistResponse().getUserId());
        if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
            Toast.showShortToast(R.string.remove_assist_suss);
        } else {
            if (isCurrentUser) {
                showAssistStateChangeDialog(false);
            }
        }
    }

    private void showAssistStateChangeDialog(boolean isAddAssist) {
        // The flag is cleared and any earlier assist dialog is dismissed before a new one is
        // built, so at most one is shown at a time.
        assistStateShow = false;
        dismissDialog(assistStateChangeDialog);
        assistStateChangeDialog = new CustomAlertDialog.Builder(getMvpView().getContext())
                .setCancelable(true)
                .setIcon(isAddAssist ? R.drawable.alert_addassist : R.drawable.alert_rmassist)
                .setTitle(isAddAssist ? R.string.add_assist_alert_title : R.string.remove_assist_alert_title)
                .setDescription(isAddAssist ? R.string.add_assist_alert_des : R.string.remove_assist_alert_des)
                .setNegativeButton(R.string.got_it, (dialog, which) -> {
                })
                .show();
        // The flag is true only while the dialog shown is the one for losing assist status.
        assistStateShow = !isAddAssist;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseLiveEvent closeLiveEvent) {
        // The event's room id is compared as a string with roomId.
        if (roomId.equals(String.valueOf(closeLiveEvent.getRoomId()))) {
            getMvpView().showCloseLiveDialog();
        }
        // A non-empty owner video URL is turned into an owner-leave event with ownerQuit set to 1,
        // so owner-leave listeners handle it too.
        if (!TextUtils.isEmpty(closeLiveEvent.getOwnerVideoUrl())) {
            LiveOwnerLeaveResponse ownerLeaveResponse = new LiveOwnerLeaveResponse();
            ownerLeaveResponse.setOwnerQuit(1);
            ownerLeaveResponse.setRid(closeLiveEvent.getRoomId());
            ownerLeaveResponse.setOwnerVideoUrl(closeLiveEvent.getOwnerVideoUrl());
            EventBus.getDefault().post(new LiveOwnerLeaveEvent(ownerLeaveResponse));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDiceHistoryVisibility(ShowDiceHistoryDialogEvent event) {
        if (roomId.equals(event.getRoomId())) {
            // Zero means the event carries no coin count, so the last known value is kept.
            if (event.getOwnerGameCoinNum() != 0) {
                ownerGameCoinNum = event.getOwnerGameCoinNum();
            }
            getMvpView().setDiceHistoryVisibility(event.getVisibility(), currentGameId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFollowViewVisibility(VisibilityFollowEvent event) {
        if (event != null && event.getUserId() == roomOwnerId) {
            getMvpView().followViewVisibility(event.getVisibility());
        }
    }
}
