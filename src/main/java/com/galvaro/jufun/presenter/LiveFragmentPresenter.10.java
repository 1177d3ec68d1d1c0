package com.galvaro.jufun.presenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveCommentData;
import com.galvaro.jufun.data.api.LiveRecRedPacketData;
import com.galvaro.jufun.data.api.LiveUserEnterRoomData;
import com.galvaro.jufun.data.api.response.MaterialDetailResponse;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.socket.response.AssistMaterialResponse;
import com.galvaro.jufun.data.api.socket.response.UserEnterRoomResponse;
import com.galvaro.jufun.event.AssistMaterialEvent;
import com.galvaro.jufun.event.FieldMusicEvent;
import com.galvaro.jufun.event.KickUserFromRoomEvent;
import com.galvaro.jufun.event.LayoutWideHeightEvent;
import com.galvaro.jufun.event.LiveInChatSendGiftResponseEvent;
import com.galvaro.jufun.event.MediaPlayerStartEvent;
import com.galvaro.jufun.event.SendRedPacketEvent;
import com.galvaro.jufun.event.SwitchAssistEvent;
import com.galvaro.jufun.game.ScreenState;
import com.galvaro.jufun.live.SimpleHisLiveDataService;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.ProcessFieldUtis;
import com.galvaro.jufun.util.TopWinnerPopupWindow;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.customDialog.CommentDialog;
import com.galvaro.jufun.view.customview.customDialog.CustomAlertDialog;
import com.galvaro.jufun.view.customview.customDialog.CustomUserOperationDialog;
import com.galvaro.jufun.view.customview.customDialog.LivePluginsDialog;
import com.galvaro.jufun.view.customview.customDialog.PresentDialog;
import com.galvaro.jufun.view.customview.liveSettingPopup.LiveSettingPopupItem;
import com.galvaro.jufun.view.customview.liveSettingPopup.LiveSettingPopupType;
import com.galvaro.jufun.view.impl.LiveView;
import com.galvaro.jufun.view.toast.Toast;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFragmentPresenter extends BasePresenter<LiveView> {
    private PresentDialog presentDialog;
    private AlertDialog alertDialog;
    private CommentDialog commentDialog;
    private LivePluginsDialog livePluginsDialog;
    private CustomUserOperationDialog customUserOperationDialog;
    private Dialog assistStateChangeDialog;
    private UserLiveCharacterType userLiveCharacterType;
    private SimpleHisLiveDataService hisLiveDataService;
    private int roomOwnerId;//主播ID
    String roomId;//房间ID
    public List<LiveCommentData> chatList = new ArrayList<>();
    private RealmResults<RealmSessionDetail> unReadRealmSessionDetails;
    private TopWinnerPopupWindow mPopupWindow;
    //当前游戏id
    private int currentGameId = -1;
    //游戏状态
    public enum GameState {WAIT_BET, SHOW, RUNNING}

    //是否开启音浪
    private boolean isOpenAssistSound;
    //是否开启气氛
    private boolean isOpenAtmosphere;
    //是否开启混响
    private boolean isOpenReverb;
    //是否前置前置摄像头
    private boolean isFrontCamera = true;
    /**
     * When true, suppresses the assist state-change dialog in the SwitchAssistEvent handler.
     */
    private boolean assistStateShow;
    //直播设置窗口
    private boolean isShowLiveSetting;

    //未显示的沟通信息条数
    private int unShowChatSize;
    /**
     * Time in ms when the chat list last became idle. It is 0 until the first idle state.
     */
    private long chatOldIdleTimeMs;
    //消息列表滚动状态 0:空闲
    private int chatRecyclerListenerState = 0;
    /**
     * Passed to the plugins dialog and starts as FULL.
     */
    private ScreenState screenState = ScreenState.FULL;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveInChatSendGift(LiveInChatSendGiftResponseEvent chatSendGiftResponseEvent) {
        // Events with no code or empty content are dropped. Only BANKER_CAN_NOT_BET is shown to
        // the user, and all other codes are ignored.
        if (null == chatSendGiftResponseEvent.getCode() || TextUtils.isEmpty(chatSendGiftResponseEvent.getContent()))
            return;
        switch (chatSendGiftResponseEvent.getCode()) {
            case BANKER_CAN_NOT_BET:
                Toast.showToast(getMvpView().getContext(), chatSendGiftResponseEvent.getContent(), 0);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOwnerKickCurrentUserFromRoom(KickUserFromRoomEvent kickUserFromRoomEvent) {
        User currentUser = KratosApplication.getUserData();
        // Only a kick aimed at the current user closes the dialogs. Kicks of other users leave
        // them open.
        if (kickUserFromRoomEvent.getKickUserFromRoomResponse().getUserId() == currentUser.getUserId()) {
            dismissDialog(alertDialog);
            dismissDialog(presentDialog);
            dismissDialog(commentDialog);
            dismissDialog(assistStateChangeDialog);
            dismissDialog(customUserOperationDialog);
        }
    }

    /**
     * 更新未读消息
     */
    public void updateUnRead(int unReadCount) {
        if (getMvpView() == null) {
            return;
        }
        getMvpView().showUnreadMessageView(unReadCount > 0);
    }


    /**
     * Sums unread counts over all sessions and gives 0 for an empty result set. For example,
     * sessions with 2, 0 and 5 unread give 7.
     */
    private int getUnReadCount() {
        return Stream.of(unReadRealmSessionDetails).map(unread -> {
            return unread.getUnreadCount();
        }).reduce(0, (v1, v2) -> {
            return v1 + v2;
        });
    }

    /**
     * 点击直播设置Icon
     */
    public void clickLiveSettingIcon() {
        // isShowLiveSetting tracks whether the popup is showing, so a second click closes it.
        if (isShowLiveSetting) {
            closeLiveSettingPopup();
        } else {
            isShowLiveSetting = true;
            // The list order here is the item order in the popup: assist sound, reverb, flip,
            // share.
            getMvpView().showLiveSettingPopup(Arrays.asList(
                    getLiveSettingPopupAssistSound(),
                    getLiveSettingPopupReveb(),
                    getLiveSettingPopupFlip(),
                    getLiveSettingPopupShare()));
        }
    }

    public void closeLiveSettingPopup() {
        isShowLiveSetting = false;
        getMvpView().closeLiveSettingPopup();
    }

    @NonNull
    private LiveSettingPopupItem getLiveSettingPopupFlip() {
        String content = getMvpView().getContext().getString(isFrontCamera ? R.string.close_front_camera : R.string.open_front_camera);
        String alreadyContent = getMvpView().getContext().getString(isFrontCamera ? R.string.open_front_camera : R.string.close_front_camera);
        return new LiveSettingPopupItem(LiveSettingPopupType.FLIP,
                content, alreadyContent, R.drawable.live_setting_flip);
    }

    @NonNull
    private LiveSettingPopupItem getLiveSettingPopupAssistSound() {
        String content = getMvpView().getContext().getString(isOpenAssistSound ? R.string.close_assist_sound : R.string.open_assist_sound);
        // content names the action the item now offers. alreadyContent names the state just
        // reached and is shown after the "already" prefix once toggled. The condition is inverted
        // here and the arguments are swapped in the flip and reverb items, so the two strings stay
        // opposite in all three.
        String alreadyContent = getMvpView().getContext().getString(!isOpenAssistSound ? R.string.close_assist_sound : R.string.open_assist_sound);
        return new LiveSettingPopupItem(LiveSettingPopupType.ASSIST_SOUND,
                content, alreadyContent, isOpenAssistSound ? R.drawable.close_assist_sound : R.drawable.open_assist_sound);
    }

    @NonNull
    private LiveSettingPopupItem getLiveSettingPopupReveb() {
        String content = getMvpView().getContext().getString(isOpenReverb ? R.string.close_reverb : R.string.open_reverb);
        String alreadyContent = getMvpView().getContext().getString(isOpenReverb ? R.string.open_reverb : R.string.close_reverb);
        return new LiveSettingPopupItem(LiveSettingPopupType.REVERB,
                content, alreadyContent, isOpenReverb ? R.drawable.live_setting_close_reverd : R.drawable.live_setting_open_reverb);
    }

    @NonNull
    private LiveSettingPopupItem getLiveSettingPopupShare() {
        String content = getMvpView().getContext().getString(R.string.share_live);
        String alreadyContent = getMvpView().getContext().getString(R.string.share_live);
        return new LiveSettingPopupItem(LiveSettingPopupType.SHARE_LIVE,
                content, alreadyContent, R.drawable.bottom_toolbar_share);
    }

    public void clickLiveSettingItem(LiveSettingPopupType liveSettingPopupType) {
        switch (liveSettingPopupType) {
            case REVERB:
                // getMvpView().getContext() must be a LiveActivity, otherwise this cast throws.
                // The activity returns the new reverb state, which is read before the item is
                // rebuilt so the toast shows the new state.
                isOpenReverb = ((LiveActivity) getMvpView().getContext()).switchReverbState();
                LiveSettingPopupItem revebLiveSettingPopupItem = getLiveSettingPopupReveb();
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.already) + revebLiveSettingPopupItem.getAlreadyContent(), 0);
                getMvpView().updateLivePopupItemState(revebLiveSettingPopupItem);
                getMvpView().closeLiveSettingPopup();
                isShowLiveSetting = false;
                break;
            case FLIP:
                isFrontCamera = ((LiveActivity) getMvpView().getContext()).flipCamera();
                LiveSettingPopupItem flipLiveSettingPopupItem = getLiveSettingPopupFlip();
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.already) + flipLiveSettingPopupItem.getAlreadyContent(), 0);
                getMvpView().updateLivePopupItemState(flipLiveSettingPopupItem);
                getMvpView().closeLiveSettingPopup();
                isShowLiveSetting = false;
                break;
            // Sharing leaves the popup open and isShowLiveSetting unchanged.
            case SHARE_LIVE:
                toShareLive(true);
                break;
            case ASSIST_SOUND:
                // The assist-sound item toggles isOpenAtmosphere through switchFieldControlState,
                // then copies the result here. This keeps both flags equal as long as this path is
                // the only one that toggles them.
                isOpenAssistSound = switchFieldControlState();
                LiveSettingPopupItem assistSoundSettingPopupItem = getLiveSettingPopupAssistSound();
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.already) + assistSoundSettingPopupItem.getAlreadyContent(), 0);
                getMvpView().updateLivePopupItemState(assistSoundSettingPopupItem);
                getMvpView().closeLiveSettingPopup();
                isShowLiveSetting = false;
                break;
        }
    }

    /**
     * 音浪开关
     */
    private boolean switchFieldControlState() {
        // Flips the local state first, then shows or hides the drag view and reports the new state
        // to the server with room and owner id.
        isOpenAtmosphere = !isOpenAtmosphere;
        if (isOpenAtmosphere) {
            getMvpView().showLiveMusclemanDragView(roomId, true);
        } else {
            getMvpView().hideLiveMusclemanDragView();
        }
        DataClient.switchRasound(isOpenAtmosphere, roomId, roomOwnerId);
        return isOpenAtmosphere;
    }

    /**
     * 气氛组开关接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwitchAssistEvent event) {
        LogUtils.i("SwitchAssistEvent event");
        if (getMvpView() == null) return;

        // Switch events for other rooms are ignored. rid must be non-null here.
        if (!event.getAssistResponse().rid.equals(roomId)) return;

        // Only status 0 hides the view; any other status shows it. The view can be dragged only
        // when the current user is the PLAYER.
        if (event.getAssistResponse().status == 0) {
            getMvpView().hideLiveMusclemanDragView();
        } else {
            getMvpView().showLiveMusclemanDragView(roomId, userLiveCharacterType == UserLiveCharacterType.PLAYER);
        }
        // Dismisses any earlier notice first, so at most one state-change dialog is up at a time.
        if (event.getAssistResponse().noalert == 0 && !assistStateShow) {//是否弹出提示框
            dismissDialog(assistStateChangeDialog);
            assistStateChangeDialog = new CustomAlertDialog.Builder(getMvpView().getContext())
                    .setCancelable(true)
                    .setIcon(event.getAssistResponse().status == 1 ? R.drawable.live_setting_open_field_white : R.drawable.live_setting_close_field_white)
                    .setTitle(event.getAssistResponse().status == 1 ? R.string.open_field_center : R.string.close_field_center)
                    .setDescription(event.getAssistResponse().status == 1 ? R.string.open_field_center_des : R.string.close_field_center_des)
                    .setNegativeButton(R.string.got_it, (dialog, which) -> {
                    })
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AssistMaterialEvent event) {
        AssistMaterialResponse response = event.getAssistMaterialResponse();
        String soundLink = response.getSound_link();
        MaterialDetailResponse data = new MaterialDetailResponse();
        // Any link containing "http:" is played from the network with groupId -1. Everything else
        // is treated as the name of a bundled raw sound with groupId 0.
        if (soundLink.contains("http:")) {
            data.soundLink = soundLink;
            data.groupId = -1;
        } else {
            // Only the upper-case letter A is lowered before matching names. If no name matches,
            // soundId stays 0.
            soundLink = soundLink.replaceAll("A", "a");
            data.groupId = 0;
            int soundId = 0;
            if (soundLink.contains("roomassis_laugh")) {
                //大笑
                soundId = R.raw.roomassis_laugh;
            } else if (soundLink.contains("roomassis_clap")) {
                //鼓掌
                soundId = R.raw.roomassis_clap;
            } else if (soundLink.contains("roomassis_kiss")) {
                //亲一个
                soundId = R.raw.roomassis_kiss;
            } else if (soundLink.contains("roomassis_crow")) {
                //乌鸦
                soundId = R.raw.roomassis_crow;
            }
            data.id = soundId;
            data.soundLink = soundLink;
        }
        ProcessFieldUtis.getInstance().processSound(data, new ProcessFieldUtis.OnProcessSuccess() {
            @Override
            public void onSuccess(File file) {
                // The processed sound is handed on by path through FieldMusicEvent. Progress
                // callbacks are ignored.
                EventBus.getDefault().post(new FieldMusicEvent(file.getAbsolutePath(), false));

            }

            @Override
            public void onProcess(int process) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LayoutWideHeightEvent layoutWideHeightEvent) {
        int viewHeight = layoutWideHeightEvent.getLayoutHeight();
        // Heights of 0 or less are ignored, so the bottom bar moves only for a real layout height.
        if (viewHeight > 0) {
            getMvpView().setBottomActionViewScrollUp(viewHeight, userLiveCharacterType, currentGameId);
            getMvpView().getGameType(currentGameId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MediaPlayerStartEvent mediaPlayerStartEvent) {
        getMvpView().mediaPlayerStarted();
    }

    public void setChatRecyclerListenerState(int newState) {
        this.chatRecyclerListenerState = newState;
        LogUtils.e("chatRecyclerListenerState:" + chatRecyclerListenerState);
        checkChatListData();
    }

    private void checkChatListData() {
        if (getMvpView() == null) return;
        // State 0 means idle. Reaching idle records the time used by the 2500 ms test in
        // updateChatListData and hands over any updates held back during the scroll, with false.
        if (this.chatRecyclerListenerState == 0) {
            this.chatOldIdleTimeMs = System.currentTimeMillis();
            if (this.unShowChatSize > 0) {
                getMvpView().updateChatListData(this.chatList, unShowChatSize, false);
            }
            this.unShowChatSize = 0;
        }
    }

    private void updateRecRedPacketChat(SendRedPacketEvent event) {
        int chatListSize = chatList.size();
        String content;
        if (event.sendPacketResponse.type == 1) {
            content = String.format(getMvpView().getContext().getResources().getString(R.string.chat_packet_dim), event.sendPacketResponse.getTv());
        } else {
            content = String.format(getMvpView().getContext().getResources().getString(R.string.chat_packet_coin), event.sendPacketResponse.getTv());
        }
        // Consecutive red-packet messages share one row. When the last entry is already
        // RECEIVE_RED_PACKET it is overwritten with the newest sender, so a burst of packets does
        // not grow chatList.
        if (chatListSize > 0) {
            LiveCommentData liveCommentData = chatList.get(chatListSize - 1);
            if (liveCommentData.getCommentType() == LiveCommentData.CommentType.RECEIVE_RED_PACKET) {
                LiveRecRedPacketData liveRecRedPacketData = (LiveRecRedPacketData) liveCommentData;
                liveRecRedPacketData.setUserId(event.sendPacketResponse.getFromId());
                liveRecRedPacketData.setGrade(event.sendPacketResponse.getGrade());
                liveRecRedPacketData.setUserNick(event.sendPacketResponse.getFromNick());
                liveRecRedPacketData.setVip(event.sendPacketResponse.getVip());
                liveRecRedPacketData.setContent(content);
            } else {
                chatList.add(new LiveRecRedPacketData(event.sendPacketResponse.getFromId(), event.sendPacketResponse.getFromNick(), content, event.sendPacketResponse.getGrade(), event.sendPacketResponse.getVip()));
            }
        } else {
            chatList.add(new LiveRecRedPacketData(event.sendPacketResponse.getFromId(), event.sendPacketResponse.getFromNick(), content, event.sendPacketResponse.getGrade(), event.sendPacketResponse.getVip()));
        }
        updateChatListData();
    }

    private void updateEnterRoomChatList(UserEnterRoomResponse userEnterRoomResponse) {
        int chatListSize = chatList.size();
        LiveUserEnterRoomData liveUserEnterRoomData;
        // Same merge rule as for red packets: a run of room entries keeps only the latest user in
        // the last row. Any other last entry, or an empty list, gets a new row appended.
        if (chatListSize > 0) {
            LiveCommentData liveCommentData = chatList.get(chatListSize - 1);
            if (liveCommentData.getCommentType() == LiveCommentData.CommentType.USER_ENTER_ROOM) {
                liveUserEnterRoomData = (LiveUserEnterRoomData) liveCommentData;
                liveUserEnterRoomData.setUserId(userEnterRoomResponse.getFromUserId());
                liveUserEnterRoomData.setUserNick(userEnterRoomResponse.getFromNickName());
                liveUserEnterRoomData.setGrade(userEnterRoomResponse.getGrade());
                liveUserEnterRoomData.setVip(userEnterRoomResponse.getVip());
                liveUserEnterRoomData.setIsAssist(userEnterRoomResponse.getIsAssist());
                liveUserEnterRoomData.setIsPermAssist(userEnterRoomResponse.getIsPermAssist());
                liveUserEnterRoomData.setGeffect(userEnterRoomResponse.getGeffect());
            } else {
                chatList.add(new LiveUserEnterRoomData(userEnterRoomResponse.getFromUserId(), userEnterRoomResponse.getFromNickName(), userEnterRoomResponse.getGrade(), userEnterRoomResponse.getVip()).setIsAssist(userEnterRoomResponse.getIsAssist()).setIsPermAssist(userEnterRoomResponse.getIsPermAssist()).setGeffect(userEnterRoomResponse.getGeffect()));
            }
        } else {
            chatList.add(new LiveUserEnterRoomData(userEnterRoomResponse.getFromUserId(), userEnterRoomResponse.getFromNickName(), userEnterRoomResponse.getGrade(), userEnterRoomResponse.getVip()).setIsAssist(userEnterRoomResponse.getIsAssist()).setIsPermAssist(userEnterRoomResponse.getIsPermAssist()).setGeffect(userEnterRoomResponse.getGeffect()));
        }
        updateChatListData();
    }

    private void updateChatListData() {
        if (getMvpView() != null) {
            if (chatRecyclerListenerState == 0) {
                // The 2500 ms test measures from the last moment the list went idle, so true is
                // passed only when no scroll has ended within the last 2.5 s. chatOldIdleTimeMs
                // starts at 0, so the first update before any scroll always passes true.
                if ((System.currentTimeMillis() - chatOldIdleTimeMs) > 2500l) {
                    getMvpView().updateChatListData(chatList, unShowChatSize, true);
                } else {
                    getMvpView().updateChatListData(chatList, unShowChatSize, false);
                }
                unShowChatSize = 0;
            } else {
                // While the list is scrolling, nothing is pushed to the view. The update is only
                // counted, and checkChatListData flushes the count once the state returns to 0.
                unShowChatSize++;
            }
        }
    }

    public void playToPosition(int duration, int liveDurationTimeS) {
        // hisLiveDataService may be null, and then this call does nothing.
        if (null != hisLiveDataService) {
            hisLiveDataService.position(duration, liveDurationTimeS);
        }
    }

    public void hisLiveSeekTo(int duration) {
        if (null != hisLiveDataService) {
            hisLiveDataService.moveToPosition(duration);
        }
    }

    /**
     * 分享到粉丝tab
     */
    public void shareToFollowFragment() {
        getMvpView().shareToFollowsFragment();
    }

    /**
     * 显示游戏选择框
     */
    public void showPluginsDialog() {
        // A new dialog is built only when none is showing. The camera state is re-read from the
        // activity first, so the dialog gets the current value.
        if (livePluginsDialog == null || !livePluginsDialog.isShowing()) {
            isFrontCamera = ((LiveActivity) getMvpView().getContext()).isFrontCamera();
            livePluginsDialog = new LivePluginsDialog(getMvpView().getContext(), roomId, userLiveCharacterType, currentGameId, isFrontCamera, screenState, getMvpView().getHundredGameRunning());
            livePluginsDialog.show(currentGameId);
        }
    }

    //百人牛牛当前排名
    public void showTopWinnerPopWindow(View view) {
        // A second tap hides the popup. The popup is created once and reused afterwards.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            if (mPopupWindow == null) {
                mPopupWindow = new TopWinnerPopupWindow(getMvpView().getContext(), LayoutInflater.from(getMvpView().getContext()).inflate(R.layout.popwindow_top_winner, null));
            }
            // The anchor position is taken before the request, so both callbacks place the popup
            // against where the view was at tap time.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            DataClient.getHundredBullTopWinnerList(roomId, hundredBullTopWinnerResponses -> {
                mPopupWindow.setTopWinnerData(hundredBullTopWinnerResponses);
                // x centres the popup over the view and y puts its bottom at the view's top. For
                // example, a view at x 100 and 60 wide with a 200-wide popup gives 100 - 100 + 30
                // = 30.
                mPopupWindow.showAtLocation(view,
                        Gravity.NO_GRAVITY,
                        (location[0] - mPopupWindow.getWidth() / 2) + view.getWidth() / 2,
                        location[1] - mPopupWindow.getHeight());
            }, (code, errorMsg, response) -> {
                // On failure the popup is still shown, with null data.
                mPopupWindow.setTopWinnerData(null);
                mPopupWindow.showAtLocation(view,
                        Gravity.NO_GRAVITY,
                        (location[0] - mPopupWindow.getWidth() / 2) + view.getWidth() / 2,
                        location[1] - mPopupWindow.getHeight());
            });
        }
    }

}
