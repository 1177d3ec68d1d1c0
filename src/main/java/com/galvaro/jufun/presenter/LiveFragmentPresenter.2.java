package com.galvaro.jufun.presenter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveCommentData;
import com.galvaro.jufun.data.api.LiveNoticeMeFollowAnchorData;
import com.galvaro.jufun.data.api.request.EnterGameHundredRequest;
import com.galvaro.jufun.data.api.request.EnterGameLuckFruitRequest;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoUserData;
import com.galvaro.jufun.event.EnterGameHundredEvent;
import com.galvaro.jufun.event.EnterGameLuckFruitEvent;
import com.galvaro.jufun.event.InitHundredScreenEvent;
import com.galvaro.jufun.event.LiveFirstEnterNoManEvent;
import com.galvaro.jufun.event.LiveIsNoneManChangeEvent;
import com.galvaro.jufun.event.LiveOwnerBackEvent;
import com.galvaro.jufun.event.LiveOwnerLeaveEvent;
import com.galvaro.jufun.event.LiveResumeEvent;
import com.galvaro.jufun.event.LiveSurfaceViewChangeEvent;
import com.galvaro.jufun.event.LiveUsersEvent;
import com.galvaro.jufun.event.PlayerStartGameHundredEvent;
import com.galvaro.jufun.event.PlayerStartGameLuckFruitEvent;
import com.galvaro.jufun.event.QueryLiveAccountResponseEvent;
import com.galvaro.jufun.event.RoomInfoEvent;
import com.galvaro.jufun.event.ShowBroadcastEvent;
import com.galvaro.jufun.event.UpdateGameBackgroundEvent;
import com.galvaro.jufun.game.GameAction;
import com.galvaro.jufun.game.GameStatus;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.game.ScreenState;
import com.galvaro.jufun.live.LiveLikeDataService;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.manager.LiveAssistManager;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.GameRoomReportUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.customDialog.PresentDialog;
import com.galvaro.jufun.view.impl.LiveGameBaseView;
import com.galvaro.jufun.view.impl.LiveView;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFragmentPresenter extends BasePresenter<LiveView> {

    private boolean isHisRoom;
    private boolean isPrivateLive;
    private List<RoomInfoUserData> users;
    private int roomOwnerId;

    private String roomOwnerNickName;
    private String roomOwnerAvatar;
    private PresentDialog presentDialog;
    private LiveAssistManager liveAssistManager;
    private int ownerBlueDiamondNum;

    private RoomInfoResponse.CmsRechargeInfo mCmsRechargeInfo;

    private int allRoomUserNum;
    private int liveViewerListPage;
    /**
     * 直播间人数
     */
    public int roomUserCount;

    public User currentUser;
    public User liveUser;
    public UserDetailInfo currentUserDetailInfo;

    public List<LiveCommentData> chatList = new ArrayList<>();
    private boolean isMeHoldMic = false;

    /**
     * -1 marks that no game is running.
     */
    private int currentGameId = -1;

    private int likeNum;
    private int likeSpecialNum = 1000;
    private boolean isFirstEnter = true;

    private boolean isRecRoomInfo = true;

    private int expNum = 1;

    /**
     * These static fields are shared by every presenter instance and outlive it.
     */
    public static int[] propsContinuousCount;

    public static float[] propsCoutinuousPos;

    public static String ownerDesc = "";

    public static int liveUserId = 0;

    private UserLiveCharacterType userLiveCharacterType;
    private int exptimes = 1;

    private LiveGameBaseView liveGameBaseView;

    private boolean isGameRun;
    private LiveLikeDataService liveLikeDataService;

    private ScreenState screenState = ScreenState.FULL;
    private boolean isHasEnter = false;
    String roomId;

    /**
     * Returns the 1-based index of the entry in propsContinuousCount equal to repeatNum, after
     * wrapping repeatNum by the last entry. With {10, 30, 66} and repeatNum 76: 76 % 66 = 10, so
     * the result is 1. It returns null when the array is null, when nothing matches, or when the
     * modulo throws (last entry 0). If several entries match, the last one wins.
     */
    private Integer getPropsContinuousPosIndex(int repeatNum) {
        Integer temp = null;
        try {
            if (propsContinuousCount != null) {
                repeatNum %= propsContinuousCount[propsContinuousCount.length - 1];
                for (int i = 0; i < propsContinuousCount.length; i++) {
                    if (repeatNum == propsContinuousCount[i]) {
                        temp = i + 1;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    public void setUserGoldNum(long userGameCoinCurrNum) {
        this.userGameCoinCurrNum = userGameCoinCurrNum;
        if (presentDialog != null) {
            presentDialog.setUserGameGoldNum(userGameCoinCurrNum);
        }
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    public enum GameState {WAIT_BET, SHOW, RUNNING}

    public long userGameCoinCurrNum;

    /**
     * Already-followed anchors and star friends get no follow notice in the chat.
     */
    private void noticeFollowAnchor(UserDetailInfo anchorInfo) {
        if (anchorInfo.getRelation() == RelationType.FOLLOWED.getCode() || anchorInfo.getRelation() == RelationType.STARFRIEND.getCode())
            return;
        chatList.add(new LiveNoticeMeFollowAnchorData(anchorInfo.getUserBasicInfo().getUserId(), anchorInfo.getUserBasicInfo().getNickName(), roomId, RelationType.UNFOLLOW));
        updateChatListData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowBroadcastEvent broadcastEvent) {
        // An empty broadcast message ends the current broadcast instead of showing one.
        if (broadcastEvent != null) {
            SpannableString sp = broadcastEvent.getBroadcastMessage();
            if (!TextUtils.isEmpty(sp))
                getMvpView().showBroadcast(sp);
            else
                getMvpView().doneBroadcast();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveResumeEvent liveResumeEvent) {
        // The resume and owner leave, back and surface events act only for viewers. On resume,
        // both surfaces are notified with the same action.
        switch (userLiveCharacterType) {
            case VIEWER:
                getMvpView().onHisSurfaceChanged(true, 2);
                getMvpView().onHisSurfaceChanged(false, 2);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveOwnerLeaveEvent ownerLeaveEvent) {
        switch (userLiveCharacterType) {
            case VIEWER:
                // Only an owner quit value of 1 counts as leaving.
                if (ownerLeaveEvent != null && ownerLeaveEvent.getOwnerLeaveResponse() != null && ownerLeaveEvent.getOwnerLeaveResponse().getOwnerQuit() == 1)
                    getMvpView().onOwnerLeave();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveOwnerBackEvent ownerBackEvent) {
        switch (userLiveCharacterType) {
            case VIEWER:
                getMvpView().onOwnerBack();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveSurfaceViewChangeEvent surfaceViewChangeEvent) {
        switch (userLiveCharacterType) {
            case VIEWER:
                getMvpView().onHisSurfaceChanged(surfaceViewChangeEvent.getIsHisLive(), surfaceViewChangeEvent.getAction());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayerStartGameLuckFruitEvent startGameLuckFruitResponse) {
        currentGameId = GameType.LUCK_FRUIT.getCode();
        DataClient.enterGameLuckFruit(new EnterGameLuckFruitRequest(roomId, currentGameId, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EnterGameLuckFruitEvent gameLuckFruitEvent) {
        // The game view is added only once; later enter events are ignored while liveGameBaseView
        // is set.
        if (getMvpView() != null && liveGameBaseView == null) {
            currentGameId = GameType.LUCK_FRUIT.getCode();
            refreshGameBg(GameType.LUCK_FRUIT.getCode());
            liveGameBaseView = getMvpView().addLiveGameView(roomId, currentGameId, roomOwnerId, userLiveCharacterType, isPrivateLive, gameLuckFruitEvent.getLuckFruitResponse());
            if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                getMvpView().showGameState(GameState.RUNNING, GameType.valueOfFromCode(12));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayerStartGameHundredEvent startGameLuckFruitEvent) {
        currentGameId = 12;
        DataClient.enterGameHundred(new EnterGameHundredRequest(roomId, currentGameId, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EnterGameHundredEvent gameHundredEvent) {
        if (getMvpView() == null) return;
        if(gameHundredEvent.getEnterGameHundredResponse() != null){
            GameRoomReportUtils.roomReportLog(gameHundredEvent.getEnterGameHundredResponse().getRid(), gameHundredEvent.getEnterGameHundredResponse().getBout(), 5);
        }

        // Same single-add guard as the luck-fruit path. The none-man state and screen size are
        // applied only when the view is first created.
        if (liveGameBaseView == null) {
            currentGameId = 12;
            refreshGameBg(12);
            liveGameBaseView = getMvpView().addLiveGameView(roomId, currentGameId, roomOwnerId, userLiveCharacterType, isPrivateLive, gameHundredEvent.getEnterGameHundredResponse());

            EventBus.getDefault().post(new LiveIsNoneManChangeEvent(gameHundredEvent.getEnterGameHundredResponse().getIsNoneman()));
            //初始化百人场界面屏幕状态
            initHundredScreenSize(gameHundredEvent.getEnterGameHundredResponse().getVideoScreeSetting());
            if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                getMvpView().showGameState(GameState.RUNNING, GameType.valueOfFromCode(12));
            }
        }
    }

    /**
     * Only the first call per presenter has any effect. -1 selects the small screen and any other
     * value the full screen. The enter event is posted before screenState is set.
     */
    public void initHundredScreenSize(int screenSize) {
        if (!isHasEnter) {
            EventBus.getDefault().post(new InitHundredScreenEvent(GameAction.ENTER, screenSize));
            if (screenSize == -1) {
                screenState = ScreenState.SMALL;
            } else {
                screenState = ScreenState.FULL;
            }
            isHasEnter = true;
        }
    }

    public void refreshGameBg(int code) {
        EventBus.getDefault().post(new UpdateGameBackgroundEvent(code));

        // Game types other than hundred bull and luck fruit pass -1 to setGameBg.
        int res = -1;
        if (code == GameType.HUNDRED_BULL.getCode()) {
            res = R.drawable.bg_game_hundred;
        } else if (code == GameType.LUCK_FRUIT.getCode()) {
            res = R.drawable.bg_game_luck_fruit;
        }
        getMvpView().setGameBg(res);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAccountChanged(QueryLiveAccountResponseEvent queryLiveAccountResponseEvent) {
        if (currentUserDetailInfo != null) {
            currentUserDetailInfo.getUserAccount().setGameCoinCurrNum(queryLiveAccountResponseEvent.getLiveAccountResponse().getTotalCoins());
            currentUserDetailInfo.getUserAccount().setScore(queryLiveAccountResponseEvent.getLiveAccountResponse().getScore());
            currentUserDetailInfo.getUserAccount().setDiamondCurrNum(queryLiveAccountResponseEvent.getLiveAccountResponse().getDiamondNum());
            UserService.getInstance().saveUserAccount(currentUserDetailInfo.getUserAccount());
        }
        // A safebox value of 1 grants the permission; nothing here revokes it. Coins are passed on
        // even when currentUserDetailInfo is null.
        if (queryLiveAccountResponseEvent.getLiveAccountResponse().getSafebox() == 1) {
            getMvpView().onUserHaveBoxPermission(true);
        }
        setUserGoldNum(queryLiveAccountResponseEvent.getLiveAccountResponse().getTotalCoins());
    }

    private void onRoomReport(RoomInfoResponse roomInfoResponse) {
        if (roomInfoResponse == null) return;
        if(roomInfoResponse.getGameId() ==0){
            //no need report
        }
        if(roomInfoResponse.getGameTimeOutStart()>0){
            //record
            GameRoomReportUtils.roomReportLog(roomInfoResponse.getRoomId(), roomInfoResponse.getBout(), 3);
        }

        if(roomInfoResponse.getGameTimeOutStart() ==0 && roomInfoResponse.getGameId() == 12){
            GameRoomReportUtils.roomReportLog(roomInfoResponse.getRoomId(), roomInfoResponse.getBout(), 4);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomInfoEvent roomInfoEvent) {
        RoomInfoResponse roomInfoResponse = roomInfoEvent.getRoomInfoResponse();

        String tempOwnerDesc = "";

        // The room description is preferred over the owner description. If both are empty, the
        // static ownerDesc keeps its earlier value.
        if (!TextUtils.isEmpty(roomInfoResponse.getRoomDesc())) {
            tempOwnerDesc = roomInfoResponse.getRoomDesc();
        } else {
            tempOwnerDesc = roomInfoResponse.getOwnerDesc();
        }

        onRoomReport(roomInfoEvent.getRoomInfoResponse());

        if (!TextUtils.isEmpty(tempOwnerDesc)) {
            ownerDesc = tempOwnerDesc;
        }

        if (roomInfoResponse.getGameId() > 0) {
            currentGameId = roomInfoResponse.getGameId();
            refreshGameBg(currentGameId);
        }
        // On game end, a player's game state is reset.
        if (roomInfoResponse.getGameStatus() == GameStatus.GAME_END && userLiveCharacterType == UserLiveCharacterType.PLAYER) {
            resetGameState();
        }

        // exptimes is read from the server only while it still equals 1, so the first value other
        // than 1 sticks.
        if (exptimes == 1) {
            exptimes = roomInfoResponse.getExptimes();
        }

        // Owner fields, the static liveUserId and the balance change only when the response
        // carries a non-empty owner nickname.
        if (!TextUtils.isEmpty(roomInfoResponse.getRoomOwnerNick())) {
            roomOwnerId = roomInfoResponse.getRoomOwnerId();
            liveUserId = roomOwnerId;
            roomOwnerNickName = roomInfoResponse.getRoomOwnerNick();
            roomOwnerAvatar = roomInfoResponse.getRoomOwnerAvatar();

            ((LiveActivity)getMvpView().getContext()).setRoomOwnerAvatar(roomOwnerAvatar);
            ((LiveActivity)getMvpView().getContext()).setRoomOwnerNickName(roomOwnerNickName);

            ownerBlueDiamondNum = roomInfoResponse.getOwnerBlueDiamondNum();
            getMvpView().setLiveUserBlance(ownerBlueDiamondNum);
        }

        // Assistant registration applies only to non-players. A permanent assist flag of 1 gives
        // FINAL, otherwise TEMP.
        if (userLiveCharacterType != UserLiveCharacterType.PLAYER) {
            if (roomInfoResponse.getIsAssist() != null && roomInfoResponse.getIsAssist() == 1) {
                boolean isPermAssist = roomInfoResponse.getIsPermAssist() != null && roomInfoResponse.getIsPermAssist() == 1;
                liveAssistManager.addAssist(currentUser.getUserId(), isPermAssist ? LiveAssistManager.AssistType.FINAL : LiveAssistManager.AssistType.TEMP);
            }
        }

        if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
            getMvpView().playerDataViewVisibile();
        }
        if (roomInfoResponse.getUsers() != null) {
            refreshViewerData(roomInfoResponse);
        }

        // -1 shows the follow view and 1 hides it; any other value leaves it unchanged.
        if (roomInfoResponse.getIsFollow() == -1) {
            getMvpView().followViewVisibility(View.VISIBLE);
        } else if (roomInfoResponse.getIsFollow() == 1) {
            getMvpView().followViewVisibility(View.GONE);
        }

        // The first non-null recharge info is kept and shown; later responses never replace it.
        if (mCmsRechargeInfo == null) {
            mCmsRechargeInfo = roomInfoResponse.getFirstRecharge();
            getMvpView().firstChargeViewVisibility(mCmsRechargeInfo);
        }

        if (roomInfoResponse.getIsNoneman() == 2) {
            EventBus.getDefault().post(new LiveFirstEnterNoManEvent());
        }

        // currentGameId -1 means no game. Otherwise the game is initialised, and with no game the
        // running flag and any mic hold are reset.
        if (currentGameId != -1) {
            initGame(roomInfoResponse);
        } else if (getMvpView() != null) {
            getMvpView().removeEnterPrompt();
        }

        if (currentGameId == -1) {
            isGameRun = false;
            if (isMeHoldMic) {
                isMeHoldMic = false;
                resetAbandonMicData();
            }
        }

        if (roomInfoResponse.getRoomUserCount() != null) {
            if (roomInfoResponse.getRoomUserCount() > 0) {
                // The shown count is the server count minus one, e.g. 5 becomes 4. A zero or
                // negative count gives 0, and a null count keeps the previous value.
                roomUserCount = roomInfoResponse.getRoomUserCount() - 1;
            }
            else {
                roomUserCount = 0;
            }
        }

        if (roomInfoResponse.getAllRoomUserNum() != null) {
            allRoomUserNum = roomInfoResponse.getAllRoomUserNum();
        }
        if (roomInfoResponse.getLikeNum() != null) {
            likeNum = roomInfoResponse.getLikeNum();
        }
        // expNum is taken from the first room info only.
        if (isFirstEnter) {
            isFirstEnter = false;
            expNum = roomInfoResponse.getExpbuff();
        }

        ((LiveView) getMvpView()).updateRoomInfo(users, roomUserCount, allRoomUserNum, roomOwnerId, roomOwnerNickName, roomOwnerAvatar, liveUser, userLiveCharacterType, isHisRoom);

        // The like service is created and started once per presenter, seeded with the like count
        // of the first room info.
        if (isRecRoomInfo) {
            isRecRoomInfo = false;
            liveLikeDataService = new LiveLikeDataService(roomId);
            liveLikeDataService.start(likeNum);
            getMvpView().updateLikeCount(likeNum, likeSpecialNum);
        }
    }

    /**
     * Rebuilds users in the order of getUserIds, dropping ids that have no entry in the users map,
     * and restarts viewer paging at page 1.
     */
    private void refreshViewerData(RoomInfoResponse roomInfoResponse) {
        if (roomInfoResponse.getUserIds() != null) {
            liveViewerListPage = 1;
            if (users == null) {
                users = new LinkedList<>();
            } else {
                users.clear();
            }
            Map<String, RoomInfoUserData> tempUser = roomInfoResponse.getUsers();

            Stream.of(roomInfoResponse.getUserIds()).forEach(userId -> {
                RoomInfoUserData userData = tempUser.get(String.valueOf(userId));
                if (userData != null) {
                    userData.setUserId(userId);
                    users.add(userData);
                }
            });
        }
    }

    /**
     * Asks for one page of 8 viewers, then advances the page so the next call fetches the
     * following page. Results arrive in onLiveViewerListChange.
     */
    public void updateViewersData() {
        DataClient.getViewerList(roomId, liveViewerListPage, 8);
        liveViewerListPage++;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveViewerListChange(LiveUsersEvent liveUsersEvent) {
        if (liveUsersEvent.getLiveUsersResponse() == null || liveUsersEvent.getLiveUsersResponse().getUserDatas() == null)
            return;
        if (users == null) {
            users = new LinkedList<>();
        }
        // Pages are appended without removing duplicates; only refreshViewerData clears the list.
        users.addAll(liveUsersEvent.getLiveUsersResponse().getUserDatas());
        ((LiveView) getMvpView()).updateRoomInfo(users, roomUserCount, allRoomUserNum, roomOwnerId, roomOwnerNickName, roomOwnerAvatar, liveUser, userLiveCharacterType, isHisRoom);
    }

    /**
     * Runs on a ThreadPool thread and opens its own Realm there, because a Realm instance may only
     * be used on the thread that opened it. All entries share one transaction. The finally block
     * commits even after an exception, so rows changed before the failure are kept. Only users
     * that already have a RealmUser row are updated; none are inserted. Each map key is parsed as
     * the integer user id.
     */
    private void updateRoomUserInfoMapOnIo(Map<String, RoomInfoUserData> usersData) {
        ThreadPool.execute(() -> {
            Realm r = Realm.getDefaultInstance();
            try {
                r.beginTransaction();
                Stream.of(usersData)
                        .forEach(en -> {
                            User user = (en.getValue()).getUser(Integer.valueOf(en.getKey()));
                            RealmUser realmUser = r.where(RealmUser.class).equalTo("userId", user.getUserId()).findFirst();
                            if (realmUser != null) {
                                realmUser.setVip(user.getVip());
                                realmUser.setGrade(user.getGrade());
                                // An empty avatar or nickname leaves the stored value as it is,
                                // while vip and grade are always overwritten.
                                if (!TextUtils.isEmpty(user.getAvatar()))
                                    realmUser.setAvatar(user.getAvatar());
                                if (!TextUtils.isEmpty(user.getNickName()))
                                    realmUser.setNickName(user.getNickName());
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (r != null && !r.isClosed()) {
                    if (r.isInTransaction())
                        r.commitTransaction();
                    r.close();
                }
            }
        });
    }

    /**
     * Same single-user variant: one transaction that is committed in finally, and only vip and
     * grade are touched on an existing row.
     */
    private void updateRoomUserOnIo(User user) {
        ThreadPool.execute(() -> {
            Realm r = Realm.getDefaultInstance();
            try {
                r.beginTransaction();
                RealmUser realmUser = r.where(RealmUser.class).equalTo("userId", user.getUserId()).findFirst();
                if (realmUser != null) {
                    realmUser.setVip(user.getVip());
                    realmUser.setGrade(user.getGrade());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (r != null && !r.isClosed()) {
                    if (r.isInTransaction())
                        r.commitTransaction();
                    r.close();
                }
            }
        });
    }

}
