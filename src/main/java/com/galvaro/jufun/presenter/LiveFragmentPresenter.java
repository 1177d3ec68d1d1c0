package com.galvaro.jufun.presenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveCommentData;
import com.galvaro.jufun.data.api.SocketController;
import com.galvaro.jufun.data.api.response.ConfigItem;
import com.galvaro.jufun.data.api.response.ConfigType;
import com.galvaro.jufun.data.api.response.HisRoomDetailResponse;
import com.galvaro.jufun.data.api.response.PropsBanner;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmProp;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.data.api.socket.OnSocketStateChangeListener;
import com.galvaro.jufun.data.api.socket.SocketState;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoUserData;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.game.ScreenState;
import com.galvaro.jufun.live.LiveLikeDataService;
import com.galvaro.jufun.live.LiveShowLikeLoop;
import com.galvaro.jufun.live.SimpleHisLiveDataService;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.manager.LiveAssistManager;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.CheckGradeUtils;
import com.galvaro.jufun.util.TopWinnerPopupWindow;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.customDialog.CommentDialog;
import com.galvaro.jufun.view.customview.customDialog.CustomUserOperationDialog;
import com.galvaro.jufun.view.customview.customDialog.HandselCenterDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveFirstChargeDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveFirstChargeExtraCoinDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveHistoryRecordDialog;
import com.galvaro.jufun.view.customview.customDialog.LivePluginsDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveRewardRateDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveScrollHideGameUIDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveSettingDialog;
import com.galvaro.jufun.view.customview.customDialog.PresentDialog;
import com.galvaro.jufun.view.impl.LiveGameBaseView;
import com.galvaro.jufun.view.impl.LiveView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;

public class LiveFragmentPresenter extends BasePresenter<LiveView> {
    public static final int WEIXINBUY = 0;

    public static final int ALIBUY = 1;

    private static final int LIVE_VIEWER_LIMIT = 8;

    private static final int HOLD_MIC_MAX_TIME_MS = 30_000;

    private static final int HOLD_MIC_MAX_TIME_MS_INV = 100;


    public static float[] propsCoutinuousPos;
    public static int[] propsContinuousCount;
    public static String ownerDesc = "";

    public static int liveUserId = 0;
    private static final int MIC_TIME_WHAT = 1002;
    private List<String> disableUserList = new ArrayList<>();
    public static final int NORMAL_EXP_NUM = 1;
    private static LinkedBlockingQueue userEnterRoomList = new LinkedBlockingQueue<>();
    private final List<Integer> likeIconResIdList = Arrays.asList(
            R.drawable.icon_like_01, R.drawable.icon_like_02, R.drawable.icon_like_03,
            R.drawable.icon_like_04, R.drawable.icon_like_05, R.drawable.icon_like_06,
            R.drawable.icon_like_07, R.drawable.icon_like_08, R.drawable.icon_like_09,
            R.drawable.icon_like_10, R.drawable.icon_like_11);
    public User liveUser;
    public User currentUser;
    String roomId;
    public long userGameCoinCurrNum;

    public UserDetailInfo currentUserDetailInfo;
    private String roomOwnerAvatar;
    private String roomOwnerNickName;
    private int roomOwnerId;
    private long userBetCount;
    private String savedUnSendComment;
    private UserLiveCharacterType userLiveCharacterType;

    public int roomUserCount;//房间当前用户数
    private boolean isHisRoom;
    private Map<String, Object> betInfoMap = new HashMap<>();

    private int commentId;
    private AlertDialog alertDialog;
    private AlertDialog holdMicAlertDialog;

    public List<LiveCommentData> chatList = new ArrayList<>();
    private boolean isMeHoldMic = false;
    private RealmChangeListener unReadMessageSizeChangeListener;
    private boolean hasActivity;
    private int currentGameId = -1;
    private boolean isGameFold;
    private boolean isHoldMic = false;

    private int userShowSeatStatus = LIVE_VIEWER_LIMIT;
    private HisRoomDetailResponse hisRoomDetailResponse;
    private SimpleHisLiveDataService hisLiveDataService;

    private List<SeatUser> seatUserList = new ArrayList<>();
    private List<SeatUser> hisSeatUserList = new ArrayList<>();
    UserDetailInfo ownerUserDetailInfo;
    private int likeNum;
    private int allRoomUserNum;//总的房间用户数，与动态的roomUserCount与之区分
    private int likeSpecialNum = 1000;
    private LiveGameBaseView liveGameBaseView;
    private boolean isFrontCamera = true;
    private boolean isDrawGuess;
    private LiveLikeDataService liveLikeDataService;
    private int chatRecyclerListenerState = 0;
    public long ownerGameCoinNum;

    private int postLikeCount;

    private int ownerBlueDiamondNum;
    public boolean canSendRedPacket = true;

    private OnSocketStateChangeListener onSocketStateChangeListener;
    private Handler handler = new Handler(Looper.getMainLooper());
    private List<SocketBaseResponse> rankTopUpList = new ArrayList<>();
    private PropsBanner propsBanner;

    private boolean isFirstEnter = true;
    private int liveViewerListPage = 0;
    private Dialog assistStateChangeDialog;
    private boolean assistStateShow;
    private long chatOldIdleTimeMs;
    private CommentDialog commentDialog;
    private int currentLiveMinCommentLevel;
    private CustomUserOperationDialog customUserOperationDialog;
    private HandselCenterDialog handselCenterDialog;
    private boolean isCommentCheckedDanmu;
    private boolean isFoldClear;
    private boolean isGameRun;
    private boolean isOpenAssistSound;
    private boolean isOpenAtmosphere;
    private boolean isOpenReverb;
    private boolean isPrivateLive;
    private boolean isShowLiveSetting;
    private boolean isShowThemeAnimation;
    private LiveAssistManager liveAssistManager;
    private LiveFirstChargeDialog liveFirstChargeDialog;
    private LiveFirstChargeExtraCoinDialog liveFirstChargeExtraCoinDialog;
    private int liveOwnerPingTimes;
    private LivePluginsDialog livePluginsDialog;
    private LiveRewardRateDialog liveRewardRateDialog;
    private LiveScrollHideGameUIDialog liveScrollHideGameUIDialog;
    private LiveSettingDialog liveSettingDialog;
    private LiveShowLikeLoop liveShowLikeLoop;
    private RoomInfoResponse.CmsRechargeInfo mCmsRechargeInfo;
    private LiveHistoryRecordDialog mLiveHistoryRecordDialog;
    private TopWinnerPopupWindow mPopupWindow;
    private Realm mainThreadRealm;
    private PresentDialog presentDialog;
    private String privateLiveKey;
    private String privateLivePassword;
    private RealmResults<RealmProp> realmProps;
    private Bitmap showViewBitmap;
    private RealmResults<RealmSessionDetail> unReadRealmSessionDetails;
    private int unShowChatSize;
    private List<RoomInfoUserData> users;
    private int expNum = 1;
    private int unReadCount = 0;
    private boolean isRecRoomInfo = true;
    private int exptimes = 1;
    private ScreenState screenState = ScreenState.FULL;
    private boolean isHasEnter = false;

    public void change(Bundle bundle){
        isShowThemeAnimation = false;
        ((LiveView) getMvpView()).clearLiveShare();

        gameEnd();

        rankTopUpList.clear();
        //清除麦位信息
        seatUserList.clear();
        hisSeatUserList.clear();
        chatList.clear();
        unShowChatSize = 0;
        if (liveLikeDataService != null) {
            liveLikeDataService.stop();
            liveLikeDataService = null;
        }
        likeNum = 0;

        ((LiveView) getMvpView()).hideLiveMusclemanDragView();

        ((LiveView) getMvpView()).updateLikeCount(likeNum, likeSpecialNum);

        isRecRoomInfo = true;
        ((LiveView) getMvpView()).clearCommentData(chatList);
        if(users != null){
            users.clear();
        }
        betInfoMap.clear();
        dismissAllDialog();

        ((LiveView) getMvpView()).setLiveUserBlance(0);

        initCurrentViewerData(bundle);
        DataClient.enterLiveRoom(roomId, true, false,privateLivePassword, privateLiveKey, 0);
        updateUserAccount();
        isFoldClear = false;
        ((LiveView) getMvpView()).setClearScreen(false);
    }
    public void init(Bundle bundle, LiveAssistManager liveAssistManager) {
        ownerDesc="";
        isShowThemeAnimation=false;
        this.liveAssistManager = liveAssistManager;
        EventBus.getDefault().register(this);
        ((LiveView) getMvpView()).setLiveUserBlance(0);
        initLikeSpecialNum();
        initKicksPrivileges();
     handler.postDelayed(() -> {
         if (SocketController.getInstance().getSocketState().equals(SocketState.CLOSE)||SocketController.getInstance().getSocketState().equals(SocketState.USER_CLOSE)) {
             ((LiveView) getMvpView()).removeEnterPrompt();
         }
     },500L);
        currentUser = KratosApplication.getUserData();
        NotificationManager manager = (NotificationManager) KratosApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(10024);
        mainThreadRealm = Realm.getDefaultInstance();
        unReadRealmSessionDetails = mainThreadRealm.where(RealmSessionDetail.class).equalTo("fromSystem", 1).or().equalTo("userToId", 1)
                .notEqualTo("friendState", RelationType.BLACK.getCode()).notEqualTo("unreadCount", 0).greaterThan("otherUserId", 0).equalTo("remind", 1).findAll();
        unReadRealmSessionDetails.addChangeListener(unReadMessageSizeChangeListener = (RealmChangeListener<RealmResults<RealmSessionDetail>>) element -> {
            final int unReadCount1 = getUnReadCount();

            if (unReadCount1 > unReadCount) {
                updateUnRead(unReadCount1);
                getMvpView().showUnreadCountView(unReadCount1);
            }
            unReadCount = unReadCount1;
        });
        //取得初始未读消息数
        unReadCount = getUnReadCount();
        updateUnRead(unReadCount);

        ((LiveView) getMvpView()).initPeriscopeLayout(likeIconResIdList);

        if (!bundle.getBoolean("is_his_room", false)) {
            isRecRoomInfo = true;//打开直播间的时候接受正在直播的房间数据

            userLiveCharacterType = UserLiveCharacterType.valueOf(bundle.getString("user_live_type"));

            switch (userLiveCharacterType) {
                case PLAYER:
                    initPlayerData(bundle);
                    break;
                case VIEWER:
                    initCurrentViewerData(bundle);
                    break;
                default:
                    break;
            }
            new CheckGradeUtils(){
                @Override
                public void openLive(boolean isOpen, int grade) {
                    LiveFragmentPresenter.this.canSendRedPacket = isOpen;
                    if(LiveFragmentPresenter.this.userLiveCharacterType == UserLiveCharacterType.PLAYER && LiveFragmentPresenter.this.getMvpView() != null){
                        LiveFragmentPresenter.this.getMvpView().setRedPacketVisibility(isOpen);
                    }
                }
            }.checkRedenvGrade();
            DataClient.enterLiveRoom(roomId, true, (userLiveCharacterType == UserLiveCharacterType.PLAYER),privateLivePassword, privateLiveKey, liveOwnerPingTimes);

            registerSocketConnectStateChange();
        } else {
            initHisLiveData(bundle);
        }
        updateUserAccount();
        getPropsContinuousConfig();
        listenScreenShots();

    }
    private void initLikeSpecialNum() {
        ConfigItem configItem = Config.getServerConfig(ConfigType.LIKE_SPECIAL);

        if (configItem == null) {
            checkServerLikeSpecialNum(
                    ConfigType.LIKE_SPECIAL);
        } else {
            likeSpecialNum = Integer.valueOf(configItem.getValue());
            checkServerLikeSpecialNum(
                    ConfigType.LIKE_SPECIAL);
        }
    }

    private void initKicksPrivileges() {
        ConfigItem configItem = Config.getServerConfig(ConfigType.KICKS);
        if (configItem == null) {
            checkServerLikeSpecialNum(
                    ConfigType.KICKS);
        } else {
            checkServerLikeSpecialNum(
                    ConfigType.KICKS);
        }
    }

    private void checkServerLikeSpecialNum(ConfigType configType) {
    }

    private void initPlayerData(Bundle bundle) {
        LiveThemeService.getInstance().setCurrentShowMineTheme();

        roomId = bundle.getString("room_id");
        liveOwnerPingTimes = bundle.getInt("owner_room_ping_times");
        liveUser = (User) bundle.getSerializable("live_user");
        commentId = bundle.getInt("extra_comment_id", 0);
        isPrivateLive = bundle.getBoolean("is_private_live");
        privateLivePassword = bundle.getString("private_live_password", "");
        roomOwnerId = liveUser.getUserId();
        liveUserId = roomOwnerId;
        roomOwnerNickName = liveUser.getNickName();
        ((LiveView) getMvpView()).initView(userLiveCharacterType,false, liveUser, isPrivateLive);
    }

    private void initCurrentViewerData(Bundle bundle) {
        roomId = bundle.getString("room_id");
        roomOwnerId = bundle.getInt("extra_key_room_owner_id");
        commentId = bundle.getInt("extra_comment_id", 0);

        privateLivePassword = bundle.getString("private_live_password", "");
        privateLiveKey = bundle.getString("private_live_key", "");
        isPrivateLive = bundle.getBoolean("is_private_live", false);
        liveUserId = roomOwnerId;

        if(bundle.getSerializable("live_user")!=null){
            liveUser = (User) bundle.getSerializable("live_user");
            roomOwnerNickName = liveUser.getNickName();
            ((LiveView) getMvpView()).initView(userLiveCharacterType,false, liveUser, isPrivateLive);
        }else{
            ((LiveView) getMvpView()).initViewerBottomBarIconVisibility(false, isPrivateLive);
        }

        RealmUserDetailInfo userDetail = mainThreadRealm.where(RealmUserDetailInfo.class).equalTo("id", roomOwnerId).findFirst();

        if (userDetail != null) {
            UserDetailInfo userDetailInfo = UserDetailInfo.realmValueOf(userDetail);

            liveUser = userDetailInfo.getUserBasicInfo();
            roomOwnerNickName = liveUser.getNickName();

            ((LiveView) getMvpView()).initView(userLiveCharacterType,false, liveUser, isPrivateLive);
            noticeFollowAnchor(userDetailInfo);
        } else {
            DataClient.getUserDetail(roomOwnerId, userDetailInfo -> {
                if (userDetailInfo != null) {
                    liveUser = userDetailInfo.getUserBasicInfo();
                    RealmUserDetailInfo realmUserDetailInfo = userDetailInfo.getRealmData();

                    Realm realm = Realm.getDefaultInstance();

                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(realmUserDetailInfo);
                    realm.commitTransaction();
                    realm.close();

                    if (getMvpView() != null) {
                        roomOwnerId = liveUser.getUserId();
                        roomOwnerNickName = liveUser.getNickName();
                        roomOwnerAvatar = liveUser.getAvatar();
                        ((LiveView) getMvpView()).updateRoomOwnerUserInfo(liveUser.getUserId(), liveUser.getNickName(), liveUser.getAvatar(), liveUser.getVip());
                        if (getMvpView() != null) {
                            ((LiveView) getMvpView()).initView(userLiveCharacterType,false, liveUser, isPrivateLive);
                        }
                        noticeFollowAnchor(userDetailInfo);
                    }
                }
            }, null);
        }
        if (commentId > 0) {
            new Handler().postDelayed(() -> DataClient.sendPushAtPubMessage(commentId, Integer.parseInt(roomId)), 2000);
        }

    }

    private void initHisLiveData(Bundle bundle) {
        isHisRoom = true;
        userLiveCharacterType = UserLiveCharacterType.VIEWER;
        roomId = bundle.getString("room_id");
        ((LiveView) getMvpView()).initViewerBottomBarIconVisibility(true, false);
    }
    public void updateHisData(Bundle bundle){

        hisRoomDetailResponse = (HisRoomDetailResponse) bundle.getSerializable("his_room_detail_response");
        liveUser = hisRoomDetailResponse.getOwnerUserBasicInfo();
        roomOwnerId = liveUser.getUserId();
        liveUserId = roomOwnerId;
        roomOwnerNickName = liveUser.getNickName();
        roomOwnerAvatar = liveUser.getAvatar();
        int liveUserBlance = bundle.getInt("extra_live_user_blance");
        ((LiveView) getMvpView()).setLiveUserBlance(liveUserBlance);
        ((LiveView) getMvpView()).updateRoomOwnerUserInfo(liveUser.getUserId(), liveUser.getNickName(), liveUser.getAvatar(), liveUser.getVip());
        ((LiveActivity) ((LiveView) getMvpView()).getContext()).setRoomOwnerAvatar(roomOwnerAvatar);
        ((LiveActivity) ((LiveView) getMvpView()).getContext()).setRoomOwnerNickName(roomOwnerNickName);

        if (hisRoomDetailResponse.getCurrentUserCount() !=null) {
            roomUserCount = hisRoomDetailResponse.getCurrentUserCount();
        }
        if (hisRoomDetailResponse.getUserCount() !=null) {
            allRoomUserNum = hisRoomDetailResponse.getUserCount();
        }
        if (hisRoomDetailResponse.getLikeCount() !=null) {
            likeNum = hisRoomDetailResponse.getLikeCount();
        }
        ((LiveView) getMvpView()).updateRoomInfo(users, roomUserCount,allRoomUserNum,roomOwnerId, roomOwnerNickName, roomOwnerAvatar, liveUser,userLiveCharacterType,true);
        ((LiveView) getMvpView()).updateLikeCount(0, likeSpecialNum);

        hisLiveDataService = new SimpleHisLiveDataService(roomId,
                hisRoomDetailResponse.getCreateTime(),
                likeNum,//历史直播间点赞数
                hisRoomDetailResponse.getCommentCount(),//历史直播间评论数
                hisRoomDetailResponse.getPropsCount()//历史直播间礼物数目
        );
        likeNum = 0;
        hisLiveDataService.init();

        ((LiveView) getMvpView()).initView(userLiveCharacterType,true, liveUser, isPrivateLive);
    }

    private void updateUserAccount() {
        currentUserDetailInfo = Config.getUserDetail();
        if (currentUserDetailInfo == null) {
            if (!isHisRoom) {
                DataClient.queryLiveAccount(roomId);
            }
            DataClient.getUserDetail(-1, userDetailInfo -> {
                currentUserDetailInfo = userDetailInfo;
                Config.saveUserDetail(userDetailInfo);
                setUserGoldNum(currentUserDetailInfo.getUserAccount().getGameCoinCurrNum());
            }, null);
        } else {
            if (isHisRoom) {
                DataClient.getUserDetail(-1, userDetailInfo -> {
                    currentUserDetailInfo = userDetailInfo;
                    Config.saveUserDetail(userDetailInfo);
                    setUserGoldNum(currentUserDetailInfo.getUserAccount().getGameCoinCurrNum());
                }, null);
            } else {
                DataClient.queryLiveAccount(roomId);
            }
            setUserGoldNum(currentUserDetailInfo.getUserAccount().getGameCoinCurrNum());
        }
    }
    private void getPropsContinuousConfig() {
        DataClient.getPropsContinuousConfig(result -> {
            if(!result.equals("false")) {
                int size = result.getData().getProps().size();
                propsCoutinuousPos = new float[size];
                propsContinuousCount = new int[size];
                for(int i=0;i<size;i++) {
                    propsCoutinuousPos[i] = result.getData().getProps().get(i).getPos();
                    propsContinuousCount[i] = result.getData().getProps().get(i).getMax();
                }
            }
        }, null);
    }

}
