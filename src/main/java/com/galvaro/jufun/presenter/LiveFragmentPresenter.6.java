package com.galvaro.jufun.presenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.animation.PropsShowData;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.data.api.socket.response.ResponseCode;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.event.BackToChatEvent;
import com.galvaro.jufun.event.ClickDanmakuEvent;
import com.galvaro.jufun.event.ClickLiveUserAvatarEvent;
import com.galvaro.jufun.event.ClickSeatUserEvent;
import com.galvaro.jufun.event.EnterGameEvent;
import com.galvaro.jufun.event.EnterKingGiftRoomEvent;
import com.galvaro.jufun.event.KickSeatUserResponseEvent;
import com.galvaro.jufun.event.KickUserFromRoomRequestEvent;
import com.galvaro.jufun.event.MoveToChatDetailEvent;
import com.galvaro.jufun.event.MoveToFollowsEvent;
import com.galvaro.jufun.event.MoveToUnFollowsEvent;
import com.galvaro.jufun.event.OpenBoxEvent;
import com.galvaro.jufun.event.OpenBoxItemEvent;
import com.galvaro.jufun.event.PreLeaveSeatUserEvent;
import com.galvaro.jufun.event.RemoveChatEvent;
import com.galvaro.jufun.event.RemoveFragmentEvent;
import com.galvaro.jufun.event.ShareEvent;
import com.galvaro.jufun.event.ShareLiveEvent;
import com.galvaro.jufun.game.BetDataUtils;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.manager.LiveAssistManager;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.activity.builder.LiveActivityIntentBuilder;
import com.galvaro.jufun.view.adapter.LiveViewerListAdapter;
import com.galvaro.jufun.view.customview.customDialog.CustomUserOperationDialog;
import com.galvaro.jufun.view.customview.explore.ExpProgressInLiveEvent;
import com.galvaro.jufun.view.impl.LiveGameBaseView;
import com.galvaro.jufun.view.impl.LiveView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the live room fragment. It receives EventBus events on the main thread and turns
 * them into view calls, dialogs and server requests for the current room.
 */
public class LiveFragmentPresenter extends BasePresenter<LiveView> {
    /**
     * Static, so the owner description is shared by every presenter instance and used in every
     * share link.
     */
    public static String ownerDesc = "";
    private Map<String, Object> betInfoMap = new HashMap<>();
    public User liveUser;
    private LiveGameBaseView liveGameBaseView;
    private CustomUserOperationDialog customUserOperationDialog;
    private boolean isPrivateLive; // 是否为私密直播间
    private LiveAssistManager liveAssistManager;
    public long ownerGameCoinNum;
    String roomId;
    private String roomOwnerAvatar;
    private int roomOwnerId;
    private String roomOwnerNickName;
    private UserLiveCharacterType userLiveCharacterType;
    private Realm mainThreadRealm;
    public User currentUser;
    private AlertDialog alertDialog;
    private boolean isMeHoldMic = false;
    /**
     * Stays -1 until a game is entered with a code other than ENTER_GAME_COIN_SHOAT.
     */
    private int currentGameId = -1;
    /**
     * Holds user ids as strings, so int ids go through String.valueOf before lookup.
     */
    private List<String> disableUserList = new ArrayList<>();
    private List<SeatUser> seatUserList = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameStart(EnterGameEvent event) {
        // Black jack and baccarat also record the owner's game coin count and show the dice
        // history, then fall through so they get the same bet clearing and game view setup as the
        // other card and dice games.
        switch (GameType.valueOfFromCode(event.getEnterGameResponse().getGameId())) {
            case BLACK_JACK:
            case BAIJIALE:
                if (getMvpView() != null) {
                    ownerGameCoinNum = event.getEnterGameResponse().getOwnerGameCoinNum();
                    getMvpView().setDiceHistoryVisibility(0, event.getEnterGameResponse().getGameId());
                }
                // falls through to the common game start handling
            case DICE:
            case TEXAS_HOLDEM:
            case FLAPPY_BIRD:
            case RUSSIAN_ROULETTE:
            case HAPPY_BULL:
            case HUNDRED_BULL:
                clearBetData();
                switch (event.getEnterGameResponse().getCode()) {
                    // On this code only a toast is shown; currentGameId and liveGameBaseView keep
                    // the values from the previous game.
                    case ENTER_GAME_COIN_SHOAT:
                        Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getResources().getString(R.string.game_start_dim_shot_des),0);
                        break;
                    default:
                        // currentGameId is set before the view is added because the player state
                        // switch below reads it.
                        currentGameId = event.getEnterGameResponse().getGameId();
                        liveGameBaseView = getMvpView().addLiveGameView(roomId, userLiveCharacterType,roomOwnerId,roomOwnerNickName,roomOwnerAvatar, event.getEnterGameResponse(),isPrivateLive);
                        // Only a PLAYER gets an initial game state. Texas hold'em starts in SHOW,
                        // hundred bull in RUNNING, flappy bird gets none, and the rest start in
                        // WAIT_BET.
                        switch (userLiveCharacterType) {
                            case PLAYER:
                                switch (GameType.valueOfFromCode(currentGameId)) {
                                    case BLACK_JACK:
                                    case DICE:
                                        getMvpView().showGameState(GameState.WAIT_BET, GameType.valueOfFromCode(currentGameId));
                                        break;
                                    case BAIJIALE:
                                    case HAPPY_BULL:
                                        getMvpView().showGameState(GameState.WAIT_BET, GameType.valueOfFromCode(currentGameId));
                                        break;
                                    case TEXAS_HOLDEM:
                                        getMvpView().showGameState(GameState.SHOW, GameType.valueOfFromCode(currentGameId));
                                        break;
                                    case RUSSIAN_ROULETTE:
                                        getMvpView().showGameState(GameState.WAIT_BET, GameType.valueOfFromCode(currentGameId));
                                        break;
                                    case HUNDRED_BULL:
                                        getMvpView().showGameState(GameState.RUNNING, GameType.valueOfFromCode(currentGameId));
                                        break;
                                }
                                break;
                        }
                        break;
                }
                break;
            // Draw-and-guess adds no game view here and clears no bets; only a viewer starts it.
            // Game types not listed are ignored.
            case DRAW_GUESS:
                switch (userLiveCharacterType) {
                    case VIEWER:
                        getMvpView().viewerStartDrawGuessGame(roomId);
                        break;
                }
                break;
        }
    }

    /**
     * 经验值变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExpProgressInLiveEvent event) {
        if (getMvpView() != null) {
            // The current user's grade is passed alongside the progress event.
            getMvpView().showUpdateProgress(event, currentUser.getGrade());
        }
    }

    /**
     * 开宝箱效果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openBox(OpenBoxEvent event) {
        if (getMvpView() != null) {
            getMvpView().openBox(event.getBoxResponse());
        }
    }

    /**
     * 开宝箱道具动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBoxItem(OpenBoxItemEvent event) {
        if (getMvpView() != null) {
            // The props animation is credited to the current user, whose id is passed as a string.
            getMvpView().updateProps(new PropsShowData(String.valueOf(currentUser.getUserId()),
                    currentUser.getNickName(), event.entity.propsText, currentUser.getAvatar(), event.entity.getGiftNow(),
                    event.num, event.entity.staySecond, event.entity.audio, event.entity.specialType, event.entity.specialPicture,
                    event.entity.animateUrl, event.entity.subAnimateUrl,event.entity.displayPriority,null,currentUser.getVip()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewerAvatarClick(ClickLiveUserAvatarEvent clickLiveUserAvatarEvent) {
        LiveViewerListAdapter.ViewerData viewerData = clickLiveUserAvatarEvent.getViewerData();
        // The open operation dialog is closed before a new one replaces the field, so only one
        // stays on screen.
        dismissDialog(customUserOperationDialog);
        switch (userLiveCharacterType) {
            case PLAYER:
                // A player clicking the avatar of someone who holds a seat gets the seat-user
                // dialog; any other avatar gets the plain avatar dialog.
                if (seatUserList != null && Stream.of(seatUserList).anyMatch(value -> value.getUserId() == viewerData.getUserId())) {
                    customUserOperationDialog =
                            new CustomUserOperationDialog.Builder(getMvpView().getContext(),
                                    CustomUserOperationDialog.Tag.PLAYER_CLICK_SEAT_USER, viewerData.getUserId(), roomOwnerId, viewerData.getUserAvatarUri(), roomId, liveAssistManager)
                                    .setDisableViewerPubMessage(disableUserList.contains(String.valueOf(viewerData.getUserId())))
                                    .show();
                } else {
                    customUserOperationDialog =
                            new CustomUserOperationDialog.Builder(getMvpView().getContext(),
                                    CustomUserOperationDialog.Tag.PLAYER_CLICK_AVATAR, viewerData.getUserId(), roomOwnerId, viewerData.getUserAvatarUri(), roomId, liveAssistManager)
                                    .setDisableViewerPubMessage(disableUserList.contains(String.valueOf(viewerData.getUserId())))
                                    .show();
                }
                break;
            case VIEWER:
                customUserOperationDialog =
                        new CustomUserOperationDialog.Builder(getMvpView().getContext(),
                                CustomUserOperationDialog.Tag.VIEWER_CLICK_AVATAR, viewerData.getUserId(), roomOwnerId, viewerData.getUserAvatarUri(), roomId, liveAssistManager)
                                .setDisableViewerPubMessage(disableUserList.contains(String.valueOf(viewerData.getUserId())))
                                .show();
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterKingGift(EnterKingGiftRoomEvent event){
        if(getMvpView() != null){
            // With no room path this behaves like a viewer avatar click; with a path the user is
            // asked to quit this live before the king gift room is opened.
            if(TextUtils.isEmpty(event.getRoomPath())){
                customUserOperationDialog = new CustomUserOperationDialog.Builder(getMvpView().getContext(),
                        CustomUserOperationDialog.Tag.VIEWER_CLICK_AVATAR, event.getToId(), roomOwnerId, event.getAvatar(), roomId, liveAssistManager)
                        .setDisableViewerPubMessage(disableUserList.contains(String.valueOf(event.getToId())))
                        .show();
            }else{
                new AlertDialog.Builder(getMvpView().getContext())
                        .setTitle(R.string.is_quit_this_live)
                        .setMessage(KratosApplication.getAppContext().getString(R.string.enter_king_room,event.getToNick()))
                        .setPositiveButton(R.string.sure_text, (dialog, which) -> {
                            // The view is checked again because it may have been detached by the
                            // time the user confirms.
                            if(getMvpView() != null){
                                Intent intent = LiveActivityIntentBuilder.getKingGiftRoomIntent(getMvpView().getContext(),
                                        event.getRoomId(),event.getToId(), event.getRoomCover(),
                                        event.getRoomPath(),event.getToNick());
                                getMvpView().getContext().startActivity(intent);
                            }
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.cancel_text, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BackToChatEvent backToChatEvent) {
        getMvpView().moveToChatFragment(liveUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemoveFragmentEvent removeFragmentEvent) {
        getMvpView().removeShareFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MoveToFollowsEvent moveToFollowsEvent) {
        getMvpView().moveToFollowsFragment(liveUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareEvent shareEvent){
        getMvpView().shareLive(liveUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareLiveEvent shareLiveEvent) {
        String imagePath = shareLiveEvent.getImagePath();
        String content = shareLiveEvent.getContent();
        ShareLiveEvent.ShareType shareType = shareLiveEvent.getType();
        // The share link is a query string, e.g. roomId "88", owner 1001 and nickname "Ann" give
        // "rid=88&roomOwnerId=1001&nickName=Ann". The same string is built when sharing from chat
        // detail.
        String linkUrl = new StringBuffer("rid=").append(roomId).append("&").append("roomOwnerId=").append(roomOwnerId)
                .append("&").append("nickName=").append(roomOwnerNickName).toString();
        // A group share needs a positive id. A user share uses the event's User if present,
        // otherwise looks the id up in Realm; if neither gives a user, nothing is sent.
        if (shareType == ShareLiveEvent.ShareType.GROUP) {
            if(shareLiveEvent.getId() > 0) {
                getMvpView().shareToChatDetailFragment(shareLiveEvent.getId(), roomOwnerNickName, roomOwnerAvatar, linkUrl, ownerDesc, roomId, content, imagePath);
            }
        } else if(shareType == ShareLiveEvent.ShareType.USER){
            if(shareLiveEvent.getUser() != null){
                User user = shareLiveEvent.getUser();
                getMvpView().shareToChatDetailFragment(user, roomOwnerNickName, roomOwnerAvatar, linkUrl, ownerDesc, roomId, content, imagePath);
            } else if(shareLiveEvent.getId() > 0){
                // mainThreadRealm is used here, which the MAIN thread mode of this subscriber
                // allows, since a Realm instance belongs to the thread that opened it.
                RealmUser realmUser = mainThreadRealm.where(RealmUser.class).equalTo("userId", Integer.valueOf(shareLiveEvent.getId())).findFirst();
                if(realmUser != null) {
                    User user = User.realmValueOf(realmUser);
                    getMvpView().shareToChatDetailFragment(user, roomOwnerNickName, roomOwnerAvatar, linkUrl, ownerDesc, roomId, content, imagePath);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MoveToUnFollowsEvent moveToFollowsEvent) {
        getMvpView().moveToUnFollowsFragment(liveUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemoveChatEvent removeChatEvent) {
        getMvpView().removeChatFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MoveToChatDetailEvent moveToChatDetailEvent) {
        SessionDetail sessionDetail = moveToChatDetailEvent.getSessionDetail();
        // An existing session opens directly. Otherwise the event's user is used, and a room share
        // sends the link with empty content and image path.
        if(sessionDetail != null) {
            getMvpView().moveToChatDetailFragment(sessionDetail, roomId);
        } else {
            User user = moveToChatDetailEvent.getUser();
            boolean isShareLiveRoom = moveToChatDetailEvent.isShareLiveRoom();
            if(isShareLiveRoom){
                String linkUrl = new StringBuffer("rid=").append(roomId).append("&").append("roomOwnerId=").append(roomOwnerId)
                        .append("&").append("nickName=").append(roomOwnerNickName).toString();
                getMvpView().shareToChatDetailFragment(user, roomOwnerNickName, roomOwnerAvatar, linkUrl, ownerDesc, roomId, "","");
            } else {
                getMvpView().moveToChatDetailFragment(user, roomId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeatUserClick(ClickSeatUserEvent clickSeatUserEvent) {
        dismissDialog(customUserOperationDialog);
        // A player always gets the seat-user dialog. A viewer clicking their own seat gets the
        // seat viewer dialog with their own id and avatar; clicking someone else's seat gets the
        // avatar dialog flagged as a seat click.
        switch (userLiveCharacterType) {
            case PLAYER:
                customUserOperationDialog =
                        new CustomUserOperationDialog.Builder(getMvpView().getContext(),
                                CustomUserOperationDialog.Tag.PLAYER_CLICK_SEAT_USER, clickSeatUserEvent.getSeatUser().getUserId(), roomOwnerId,clickSeatUserEvent.getSeatUser().getAvatarUri(), roomId, liveAssistManager)
                                .setDisableViewerPubMessage(disableUserList.contains(String.valueOf(clickSeatUserEvent.getSeatUser().getUserId())))
                                .show();
                break;
            case VIEWER:
                if(clickSeatUserEvent.getSeatUser().getUserId() == currentUser.getUserId()) {
                   customUserOperationDialog =
                            new CustomUserOperationDialog.Builder(getMvpView().getContext(),
                                    CustomUserOperationDialog.Tag.SEAT_VIEWER_CLICK, currentUser.getUserId(), roomOwnerId,currentUser.getAvatar(), roomId, liveAssistManager)
                                    .setDisableViewerPubMessage(disableUserList.contains(String.valueOf(clickSeatUserEvent.getSeatUser().getUserId())))
                                    .show();
                } else {
                    customUserOperationDialog =
                            new CustomUserOperationDialog.Builder(getMvpView().getContext(),
                                    CustomUserOperationDialog.Tag.VIEWER_CLICK_AVATAR, clickSeatUserEvent.getSeatUser().getUserId(), roomOwnerId, clickSeatUserEvent.getSeatUser().getAvatarUri(), roomId, liveAssistManager)
                                    .setDisableViewerPubMessage(disableUserList.contains(String.valueOf(clickSeatUserEvent.getSeatUser().getUserId())))
                                    .setClickSeatUser(true)
                                    .show();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDanmakuClick(ClickDanmakuEvent clickDanmakuEvent) {
        dismissDialog(customUserOperationDialog);
        try {
            // The danmaku carries the user id as a string, so it is parsed for the dialog but
            // looked up in disableUserList as it is.
            switch (userLiveCharacterType) {
                case PLAYER:
                    customUserOperationDialog =
                            new CustomUserOperationDialog.Builder(getMvpView().getContext(),
                                    CustomUserOperationDialog.Tag.PLAYER_CLICK_AVATAR, Integer.parseInt(clickDanmakuEvent.getUserId()), roomOwnerId,clickDanmakuEvent.getAvatarUriString(), roomId, liveAssistManager)
                                    .setDisableViewerPubMessage(disableUserList.contains(clickDanmakuEvent.getUserId()))
                                    .show();
                    break;
                case VIEWER:
                    customUserOperationDialog =
                            new CustomUserOperationDialog.Builder(getMvpView().getContext(),
                                    CustomUserOperationDialog.Tag.VIEWER_CLICK_AVATAR, Integer.parseInt(clickDanmakuEvent.getUserId()), roomOwnerId,clickDanmakuEvent.getAvatarUriString(), roomId, liveAssistManager)
                                    .setDisableViewerPubMessage(disableUserList.contains(clickDanmakuEvent.getUserId()))
                                    .show();
                    break;
            }
        }catch (Error error) {}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreLeaveSeatClick(PreLeaveSeatUserEvent preLeaveSeatUserEvent) {
        // If the current user has a bet in this round, leaving the seat needs confirmation;
        // otherwise the seat is left at once. Any earlier confirmation dialog is closed first so
        // only one is open.
        if(BetDataUtils.isUserBet(currentUser.getUserId(), betInfoMap)) {
            dismissDialog(alertDialog);
            alertDialog = new AlertDialog.Builder(getMvpView().getContext()).setCancelable(true)
                    .setMessage(R.string.user_pre_leave_seat_message)
                    .setPositiveButton(getMvpView().getContext().getResources().getString(R.string.confirm), (dialog, which) -> {
                        userLeaveSeat();
                    }).setNegativeButton(getMvpView().getContext().getString(R.string.cancel), (dialog, which) -> {
                        alertDialog.dismiss();
                    }).show();
        } else {
            userLeaveSeat();
        }
    }

    private void userLeaveSeat() {
        // The mic is given up before the leave-seat request is sent.
        if(isMeHoldMic){
            abandonMic();
        }
        DataClient.leaveSeat(roomId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickUserFromRoomClick(KickUserFromRoomRequestEvent kickUserFromRoomRequestEvent) {
        DataClient.kickUserFromRoom(kickUserFromRoomRequestEvent.getUserId(), roomId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickUserFromSeatClick(KickSeatUserResponseEvent kickSeatUserResponseEvent) {
        // The code is null-checked before the comparison. For this code the server's description
        // is shown if it has one.
        if(kickSeatUserResponseEvent.getKickSeatUserResponse() != null && kickSeatUserResponseEvent.getKickSeatUserResponse().getCode() != null && kickSeatUserResponseEvent.getKickSeatUserResponse().getCode() == ResponseCode.DIAMOND_BODY) {
            if(!TextUtils.isEmpty(kickSeatUserResponseEvent.getKickSeatUserResponse().getDesc())) {
                Toast.showShortToast(kickSeatUserResponseEvent.getKickSeatUserResponse().getDesc());
            }
        } else {
            // A kicked current user sees a fixed message; otherwise only the room owner sees the
            // server's description, and other users see nothing.
            if(kickSeatUserResponseEvent.getKickSeatUserResponse() != null && kickSeatUserResponseEvent.getKickSeatUserResponse().getUserId() == currentUser.getUserId()) {
                Toast.showToast(getMvpView().getContext(),getMvpView().getContext().getString(R.string.kick_current_user_from_seat_des),0);
            } else {
                if(roomOwnerId == currentUser.getUserId() && kickSeatUserResponseEvent.getKickSeatUserResponse() != null && !TextUtils.isEmpty(kickSeatUserResponseEvent.getKickSeatUserResponse().getDesc())) {
                    Toast.showShortToast(kickSeatUserResponseEvent.getKickSeatUserResponse().getDesc());
                }
            }
        }

    }

    /**
     * Initial game state shown to a player on entering a game.
     */
    public enum GameState {
        WAIT_BET,
        SHOW,
        RUNNING,
    }
}
