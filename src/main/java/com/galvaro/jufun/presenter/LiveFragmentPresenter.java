/*
 * Drives the live-room screen. It keeps the room's state (owner, viewers, seats, bets, likes, chat
 * list and the running game) and turns EventBus events, server callbacks and user actions into
 * LiveView calls, DataClient requests and dialogs. init must run first: it registers on EventBus,
 * opens the main-thread Realm that later lookups use, reads the bundle for a live or history room
 * and sends enterLiveRoom. change reuses the instance for another live room, and detachView undoes
 * the registrations and closes the Realm. Every subscriber is declared with ThreadMode.MAIN, so
 * handlers share fields such as chatList, betInfoMap, seatUserList and currentGameId without
 * locking, while some Realm writes and screenshot saving run on pool threads.
 */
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
import com.galvaro.jufun.receiver.process.EnterRoomPushUriProcessor;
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

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import com.annimon.stream.Stream;
import com.galvaro.jufun.animation.PropsShowData;
import com.galvaro.jufun.animation.ShowGiftsQuery;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.LiveChatData;
import com.galvaro.jufun.data.api.LiveNoticeMeFollowAnchorData;
import com.galvaro.jufun.data.api.LiveRecRedPacketData;
import com.galvaro.jufun.data.api.LiveSystemMessageData;
import com.galvaro.jufun.data.api.LiveUserEnterRoomData;
import com.galvaro.jufun.data.api.LiveUserFollowAnchorData;
import com.galvaro.jufun.data.api.request.EnterGameHundredRequest;
import com.galvaro.jufun.data.api.request.EnterGameLuckFruitRequest;
import com.galvaro.jufun.data.api.response.FollowResponse;
import com.galvaro.jufun.data.api.response.GameHistoryRecordResponse;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.response.LiveGradeResponse;
import com.galvaro.jufun.data.api.response.LiveOwnerLeaveResponse;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.MaterialDetailResponse;
import com.galvaro.jufun.data.api.response.PlayerRewardRateResponse;
import com.galvaro.jufun.data.api.response.Prop;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.ShareLiveResult;
import com.galvaro.jufun.data.api.response.realm.RealmGift;
import com.galvaro.jufun.data.api.response.realm.RealmRewardProp;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.data.api.socket.request.DrawGuessPoint;
import com.galvaro.jufun.data.api.socket.request.EnterGameRequest;
import com.galvaro.jufun.data.api.socket.request.ExcerptType;
import com.galvaro.jufun.data.api.socket.response.AssistMaterialResponse;
import com.galvaro.jufun.data.api.socket.response.EnterRoomErrorResponse;
import com.galvaro.jufun.data.api.socket.response.ExcerptResponse;
import com.galvaro.jufun.data.api.socket.response.GameResultResponse;
import com.galvaro.jufun.data.api.socket.response.LiveChatResponse;
import com.galvaro.jufun.data.api.socket.response.OtherUpGradeResponse;
import com.galvaro.jufun.data.api.socket.response.PropsResponse;
import com.galvaro.jufun.data.api.socket.response.ResponseCode;
import com.galvaro.jufun.data.api.socket.response.SendPacketResponse;
import com.galvaro.jufun.data.api.socket.response.SnatchResponse;
import com.galvaro.jufun.data.api.socket.response.StopLiveResponse;
import com.galvaro.jufun.data.api.socket.response.SystemMessageResponse;
import com.galvaro.jufun.data.api.socket.response.TopenTerrResponse;
import com.galvaro.jufun.data.api.socket.response.UserEnterRoomResponse;
import com.galvaro.jufun.data.api.socket.response.UserFollowAnchorResponse;
import com.galvaro.jufun.event.AcceptFightingInviteEvent;
import com.galvaro.jufun.event.AddAssistEvent;
import com.galvaro.jufun.event.AssistMaterialEvent;
import com.galvaro.jufun.event.BackToChatEvent;
import com.galvaro.jufun.event.BeginDealResponseEvent;
import com.galvaro.jufun.event.BetResponseEvent;
import com.galvaro.jufun.event.ChangeLiveCommentLevelRestrictionEvent;
import com.galvaro.jufun.event.ChangeLiveCommentLevelRestrictionSussEvent;
import com.galvaro.jufun.event.ChangeLiveOwnerPubMessageStateEvent;
import com.galvaro.jufun.event.ChangeLiveViewerPubMessageStateEvent;
import com.galvaro.jufun.event.ClickDanmakuEvent;
import com.galvaro.jufun.event.ClickLiveUserAvatarEvent;
import com.galvaro.jufun.event.ClickSeatUserEvent;
import com.galvaro.jufun.event.CloseLiveEvent;
import com.galvaro.jufun.event.DanmakuEvent;
import com.galvaro.jufun.event.DisableUserPubMessageEvent;
import com.galvaro.jufun.event.DoublePresentEvent;
import com.galvaro.jufun.event.DrawGuessPostImageEvent;
import com.galvaro.jufun.event.DrawGuessResetTimeEvent;
import com.galvaro.jufun.event.EnterGameEvent;
import com.galvaro.jufun.event.EnterGameHundredEvent;
import com.galvaro.jufun.event.EnterGameLuckFruitEvent;
import com.galvaro.jufun.event.EnterKingGiftRoomEvent;
import com.galvaro.jufun.event.EnterRoomErrorEvent;
import com.galvaro.jufun.event.ExcerptEvent;
import com.galvaro.jufun.event.FieldMusicEvent;
import com.galvaro.jufun.event.FlappyBirdPotEvent;
import com.galvaro.jufun.event.FollowEvent;
import com.galvaro.jufun.event.GameEndEvent;
import com.galvaro.jufun.event.GameFragmentEvent;
import com.galvaro.jufun.event.GameResultAnimationEndEvent;
import com.galvaro.jufun.event.GameResultCoinDescEvent;
import com.galvaro.jufun.event.GameResultEvent;
import com.galvaro.jufun.event.HalfPropsEvent;
import com.galvaro.jufun.event.HoldMicEvent;
import com.galvaro.jufun.event.HundredChangeScreenEvent;
import com.galvaro.jufun.event.HundredHistoryEvent;
import com.galvaro.jufun.event.InitHundredScreenEvent;
import com.galvaro.jufun.event.KickSeatUserResponseEvent;
import com.galvaro.jufun.event.KickSeatUserSussResponseEvent;
import com.galvaro.jufun.event.KickUserFromRoomEvent;
import com.galvaro.jufun.event.KickUserFromRoomRequestEvent;
import com.galvaro.jufun.event.LayoutWideHeightEvent;
import com.galvaro.jufun.event.LikeRoomEvent;
import com.galvaro.jufun.event.LiveChatEvent;
import com.galvaro.jufun.event.LiveCommentLevelRestrictionEvent;
import com.galvaro.jufun.event.LiveFirstEnterNoManEvent;
import com.galvaro.jufun.event.LiveInChatSendGiftResponseEvent;
import com.galvaro.jufun.event.LiveIsNoneManChangeEvent;
import com.galvaro.jufun.event.LiveOwnerBackEvent;
import com.galvaro.jufun.event.LiveOwnerLeaveEvent;
import com.galvaro.jufun.event.LivePluginGameEvent;
import com.galvaro.jufun.event.LivePluginMicMixEvent;
import com.galvaro.jufun.event.LivePluginMirrorEvent;
import com.galvaro.jufun.event.LivePluginRedpocketEvent;
import com.galvaro.jufun.event.LivePluginShareEvent;
import com.galvaro.jufun.event.LivePluginSoundEffectEvent;
import com.galvaro.jufun.event.LivePluginSwitchCameraEvent;
import com.galvaro.jufun.event.LiveResumeEvent;
import com.galvaro.jufun.event.LiveScreenChangeCallbackEvent;
import com.galvaro.jufun.event.LiveSurfaceViewChangeEvent;
import com.galvaro.jufun.event.LiveUsersEvent;
import com.galvaro.jufun.event.LiveVipEnterEvent;
import com.galvaro.jufun.event.LiveVisibilityChangeEvent;
import com.galvaro.jufun.event.MeHoldMicStateChangeEvent;
import com.galvaro.jufun.event.MediaPlayerStartEvent;
import com.galvaro.jufun.event.MoveToChatDetailEvent;
import com.galvaro.jufun.event.MoveToFollowsEvent;
import com.galvaro.jufun.event.MoveToUnFollowsEvent;
import com.galvaro.jufun.event.NewLikeRoomEvent;
import com.galvaro.jufun.event.OldLikeRoomEvent;
import com.galvaro.jufun.event.OpenBoxEvent;
import com.galvaro.jufun.event.OpenBoxItemEvent;
import com.galvaro.jufun.event.OtherUpGradeEvent;
import com.galvaro.jufun.event.PacketListEvent;
import com.galvaro.jufun.event.PlayerStartDrawGuessGameEvent;
import com.galvaro.jufun.event.PlayerStartGameEvent;
import com.galvaro.jufun.event.PlayerStartGameHundredEvent;
import com.galvaro.jufun.event.PlayerStartGameLuckFruitEvent;
import com.galvaro.jufun.event.PlayerStopGameEvent;
import com.galvaro.jufun.event.PopularUserOperationEvent;
import com.galvaro.jufun.event.PreGoPayCoinEvent;
import com.galvaro.jufun.event.PreGoPayDimEvent;
import com.galvaro.jufun.event.PreKickViewerEvent;
import com.galvaro.jufun.event.PreLeaveSeatUserEvent;
import com.galvaro.jufun.event.PropsEvent;
import com.galvaro.jufun.event.PublicAnswerEvent;
import com.galvaro.jufun.event.QueryLiveAccountResponseEvent;
import com.galvaro.jufun.event.QuitLiveEvent;
import com.galvaro.jufun.event.RankRiseNoticeEvent;
import com.galvaro.jufun.event.RedExpiredEvent;
import com.galvaro.jufun.event.RelationTypeChangeEvent;
import com.galvaro.jufun.event.RemoveAssistEvent;
import com.galvaro.jufun.event.RemoveChatEvent;
import com.galvaro.jufun.event.RemoveFragmentEvent;
import com.galvaro.jufun.event.ReportUserRequestEvent;
import com.galvaro.jufun.event.RoomInfoEvent;
import com.galvaro.jufun.event.RussianStartEvent;
import com.galvaro.jufun.event.SaveCommentEvent;
import com.galvaro.jufun.event.SendGiftEvent;
import com.galvaro.jufun.event.SendRedPacketEvent;
import com.galvaro.jufun.event.ShareEvent;
import com.galvaro.jufun.event.ShareLiveEvent;
import com.galvaro.jufun.event.ShareLiveRewardEvent;
import com.galvaro.jufun.event.ShareSuccessGetCoinEvent;
import com.galvaro.jufun.event.ShowBroadcastEvent;
import com.galvaro.jufun.event.ShowDiceHistoryDialogEvent;
import com.galvaro.jufun.event.SnatchPacketEvent;
import com.galvaro.jufun.event.StopGameBackgroundMusicEvent;
import com.galvaro.jufun.event.StopGameEvent;
import com.galvaro.jufun.event.StopLiveEvent;
import com.galvaro.jufun.event.SuccessPayEvent;
import com.galvaro.jufun.event.SwitchAssistEvent;
import com.galvaro.jufun.event.SystemMessageEvent;
import com.galvaro.jufun.event.TopenTerrEvent;
import com.galvaro.jufun.event.UpdateCurrentUserLevelEvent;
import com.galvaro.jufun.event.UpdateGameBackgroundEvent;
import com.galvaro.jufun.event.UpdateLoadThemeAnimationSussEvent;
import com.galvaro.jufun.event.UpdatePrivateLiveSettingEvent;
import com.galvaro.jufun.event.UpdateShowThemeSussEvent;
import com.galvaro.jufun.event.UserBetCountEvent;
import com.galvaro.jufun.event.UserEnterRoomEvent;
import com.galvaro.jufun.event.UserFollowAnchorEvent;
import com.galvaro.jufun.event.UserLevelUpgradeEvent;
import com.galvaro.jufun.event.UserStrongBoxDealCallbackEvent;
import com.galvaro.jufun.event.VisibilityFollowEvent;
import com.galvaro.jufun.event.WechatPayEvent;
import com.galvaro.jufun.game.BetDataUtils;
import com.galvaro.jufun.game.GameAction;
import com.galvaro.jufun.game.GameStatus;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.util.BitmapUtils;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.GameRoomReportUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.MediaPlayHelper;
import com.galvaro.jufun.util.MediaStoreHelper;
import com.galvaro.jufun.util.ProcessFieldUtis;
import com.galvaro.jufun.util.SoundHelper;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;
import com.galvaro.jufun.view.activity.builder.LiveActivityIntentBuilder;
import com.galvaro.jufun.view.adapter.LiveViewerListAdapter;
import com.galvaro.jufun.view.customview.RedPacketView;
import com.galvaro.jufun.view.customview.customDialog.BirdEnterGameDialog;
import com.galvaro.jufun.view.customview.customDialog.CustomAlertDialog;
import com.galvaro.jufun.view.customview.customDialog.CustomShareDialog;
import com.galvaro.jufun.view.customview.customDialog.DrawGuessSelectSubjectDialog;
import com.galvaro.jufun.view.customview.customDialog.RechargeCenterDialog;
import com.galvaro.jufun.view.customview.customDialog.ShoatAlertDialog;
import com.galvaro.jufun.view.customview.explore.ExpProgressInLiveEvent;
import com.galvaro.jufun.view.customview.liveSettingPopup.LiveSettingPopupItem;
import com.galvaro.jufun.view.customview.liveSettingPopup.LiveSettingPopupType;
import com.galvaro.jufun.view.fragment.LibgdxFragment;
import com.galvaro.jufun.view.toast.Toast;
import java.io.File;
import java.util.LinkedList;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the live room fragment. It reacts to socket events delivered over EventBus on the
 * main thread and keeps the seat, mic, bet, like and gift state for the view.
 * <p>
 * Presenter for the live room screen. It handles gift, rank, upgrade and payment events from
 * EventBus on the main thread and owns the room's dialogs.
 * <p>
 * 直播间业务 & 逻辑处理
 * <p>
 * Presenter for the live room fragment. It receives EventBus events on the main thread and turns
 * them into view calls, dialogs and server requests for the current room.
 */
public class LiveFragmentPresenter extends BasePresenter<LiveView> {
    /**
     * Same value as the buy type the WechatPayEvent handler compares against the literal 0; that
     * handler does not reference this constant.
     */
    public static final int WEIXINBUY = 0;

    /**
     * Same value as the buy type the WechatPayEvent handler compares against the literal 1.
     */
    public static final int ALIBUY = 1;

    private static final int HOLD_MIC_MAX_TIME_MS = 30_000;

    private static final int HOLD_MIC_MAX_TIME_MS_INV = 100;


    /**
     * Filled together with propsContinuousCount by getPropsContinuousConfig, entry i of each array
     * coming from the same server item. Both are static, so they are shared by every presenter
     * instance, survive detachView, and stay null until the first config response arrives.
     */
    public static float[] propsCoutinuousPos;
    /**
     * Read by getPropsContinuousPosIndex; its last element is the modulus that wraps long repeat
     * counts, so the table is assumed to end with its largest count.
     */
    public static int[] propsContinuousCount;
    /**
     * Static room description used in share links. init resets it to empty, while a RoomInfoEvent
     * overwrites it only with a non-empty value, so after change() it can still hold the previous
     * room's text until the new room supplies one.
     */
    public static String ownerDesc = "";

    /**
     * Static copy of the current room owner's id, set whenever roomOwnerId is assigned from a
     * bundle, room info or history response, and reset to 0 in detachView.
     */
    public static int liveUserId = 0;
    /**
     * What identifies the delayed message holdMic posts and resetAbandonMicData removes from the
     * main-looper handler.
     */
    private static final int MIC_TIME_WHAT = 1002;
    /**
     * Holds user ids as strings, so int ids go through String.valueOf before lookup.
     */
    //videoPubMessage
    private List<String> disableUserList = new ArrayList<>();
    public static final int NORMAL_EXP_NUM = 1;
    private static LinkedBlockingQueue userEnterRoomList = new LinkedBlockingQueue<>();
    /**
     * The eleven like icons handed to initPeriscopeLayout in init for the floating like animation.
     */
    private final List<Integer> likeIconResIdList = Arrays.asList(
            R.drawable.icon_like_01, R.drawable.icon_like_02, R.drawable.icon_like_03,
            R.drawable.icon_like_04, R.drawable.icon_like_05, R.drawable.icon_like_06,
            R.drawable.icon_like_07, R.drawable.icon_like_08, R.drawable.icon_like_09,
            R.drawable.icon_like_10, R.drawable.icon_like_11);
    /**
     * The room owner's User. It comes from the bundle, the cached RealmUserDetailInfo, a server
     * fetch or the history-room response, and later lookups replace it, so code must not keep an
     * older reference.
     */
    public User liveUser;
    /**
     * The logged-in user, taken from KratosApplication in init. The level-upgrade handler may
     * replace or update it; onOwnerKickCurrentUserFromRoom reads the application copy directly
     * instead.
     */
    public User currentUser;
    /**
     * Read from the bundle as a string, but several calls parse it with Integer.parseInt,
     * Integer.valueOf or Long.valueOf, so those paths need a numeric id.
     */
    String roomId; //房间ID
    /**
     * Current user's game coins, written only through setUserGoldNum so an open present dialog
     * stays in step.
     */
    public long userGameCoinCurrNum;

    /**
     * Cached detail for the logged-in user. showGiftDialog reads its grade and score without a
     * null check, so it has to be loaded by updateUserAccount before the gift dialog opens.
     */
    public UserDetailInfo currentUserDetailInfo;
    private String roomOwnerAvatar;
    private String roomOwnerNickName;
    /**
     * Owner id used as target for gifts, follows, hand-sel and kicks. Room info rewrites it only
     * when the response carries a non-empty owner nickname.
     */
    private int roomOwnerId; //主播ID
    /**
     * Last count from UserBetCountEvent; showGiftDialog zeroes it when no game view is attached
     * before passing it to the dialog.
     */
    private long userBetCount;
    /**
     * Draft comment kept from SaveCommentEvent and handed back to the next CommentDialog.
     */
    private String savedUnSendComment;
    /**
     * PLAYER takes initPlayerData and the stop-live confirmation in quit; VIEWER takes the viewer
     * paths. History rooms force VIEWER. Many handlers switch on it and do nothing for other
     * values.
     */
    private UserLiveCharacterType userLiveCharacterType;

    /**
     * 直播间人数
     */
    public int roomUserCount;//房间当前用户数
    /**
     * Set only by initHisLiveData. When true, likes and gifts go through the history-room
     * endpoints and updateUserAccount skips the live account query.
     */
    private boolean isHisRoom;
    /**
     * Bet state parsed by BetDataUtils from room info and bet responses. It decides whether every
     * seated user has bet and whether the current user has a bet that must be confirmed before
     * leaving; clearBetData empties it on game changes and results.
     */
    private Map<String, Object> betInfoMap = new HashMap<>();

    /**
     * When above 0, the viewer path sends a push-at message for this comment two seconds after
     * entering.
     */
    private int commentId;
    /**
     * Single slot shared by the stop-game, leave-seat and live-end dialogs; each path dismisses
     * the previous one before reassigning it.
     */
    private AlertDialog alertDialog;
    /**
     * Only ever dismissed and cleared in resetAbandonMicData.
     */
    private AlertDialog holdMicAlertDialog;

    /**
     * Comment list shared with the view, which receives this same list object. Enter-room, follow
     * and red-packet notices merge into the last entry when it has the same type instead of
     * appending.
     */
    public List<LiveCommentData> chatList = new ArrayList<>();
    /**
     * Whether the server reports the current user as holding the mic. Changes are mirrored to
     * other components through MeHoldMicStateChangeEvent.
     */
    private boolean isMeHoldMic = false;
    /**
     * Kept so detachView can remove exactly the listener that init attached to the unread session
     * results.
     */
    private RealmChangeListener unReadMessageSizeChangeListener;
    /**
     * Set by the props banner request; passed to the present dialog to show the activity banner.
     */
    private boolean hasActivity; //活动是否正在进行
    /**
     * -1 marks that no game is running.
     * -1 means no game has been started from this presenter yet.
     * Stays -1 until a game is entered with a code other than ENTER_GAME_COIN_SHOAT.
     * -1 until a game is chosen.
     */
    //当前游戏id
    private int currentGameId = -1;
    /**
     * Fold state reported back by the view through setFoldGameStatus; foldGame itself does not
     * change it, so toggles depend on the view updating it.
     */
    private boolean isGameFold;
    /**
     * Set true as soon as holdMic sends the request and false in resetAbandonMicData.
     */
    private boolean isHoldMic = false;

    /**
     * Starts at View.GONE, the same value set when the user is not seated.
     */
    private int userShowSeatStatus = View.GONE;
    /**
     * History-room data passed in by updateHisData; holds counts and the owner's basic info.
     */
    private HisRoomDetailResponse hisRoomDetailResponse;
    /**
     * Created by updateHisData for history rooms; receives tap likes and playback position, and is
     * cleared and stopped in detachView.
     */
    private SimpleHisLiveDataService hisLiveDataService;

    /**
     * Seat list for the running game. initGame replaces it with the list object from the room info
     * response rather than a copy, and gameEnd clears it.
     */
    private List<SeatUser> seatUserList = new ArrayList<>();
    /**
     * Appended with each room info's seat users and emptied only in change().
     */
    private List<SeatUser> hisSeatUserList = new ArrayList<>();
    /**
     * Owner detail cached by FollowOwner; when the Realm has no record the last value set here is
     * used.
     */
    UserDetailInfo ownerUserDetailInfo;
    /**
     * Like count shown on screen. Live rooms take it from server totals; history rooms restart it
     * at 0 and count this session's taps.
     */
    private int likeNum;
    private int allRoomUserNum;//总的房间用户数，与动态的roomUserCount与之区分
    /**
     * Threshold passed with likeNum to updateLikeCount. Defaults to 1000 and is replaced by the
     * cached LIKE_SPECIAL server config in init when present.
     */
    private int likeSpecialNum = 1000;
    /**
     * Non-null while a game view is attached. Several enter paths test it to avoid adding a second
     * game view; gameEnd and stopDrawGuessGame set it back to null.
     */
    private LiveGameBaseView liveGameBaseView;
    //是否前置前置摄像头
    private boolean isFrontCamera = true;
    /**
     * True while a draw-guess round is shown; it makes stopGame offer the draw-guess close dialog,
     * which also tears the game down locally.
     */
    private boolean isDrawGuess;
    /**
     * ------------------旧的点赞动画
     */
    private LiveLikeDataService liveLikeDataService;
    //消息列表滚动状态 0:空闲
    private int chatRecyclerListenerState = 0;
    /**
     * Owner coin balance for banker games. initGame takes it only while it is still 0, gameStart
     * overwrites it, and ShowDiceHistoryDialogEvent replaces it only with a non-zero value.
     */
    public long ownerGameCoinNum;

    /**
     * Taps collected since the last postLike; postLike reports and resets it to 0. Since like()
     * calls postLike every time, it is 1 whenever it is posted.
     */
    private int postLikeCount;

    /**
     * Owner's balance shown in the header; updated from room info and from every props response,
     * including error responses.
     */
    private int ownerBlueDiamondNum;
    /**
     * Whether the current user may send red packets. Set by the grade check in init and recomputed
     * on level upgrade when the grade config is cached.
     */
    public boolean canSendRedPacket = true;

    /**
     * Kept so unregisterSocketConnectReceiver can remove the same listener that
     * registerSocketConnectStateChange added.
     */
    private OnSocketStateChangeListener onSocketStateChangeListener;
    /**
     * Bound to the main looper, so delayed runnables touch the view on the UI thread.
     * Bound to the main looper, so delayed messages are handled on the UI thread alongside the
     * event handlers.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Rank notices passed as a whole to showRankAnim. It grows with each notice and is emptied
     * only in change().
     */
    private List<SocketBaseResponse> rankTopUpList = new ArrayList<>();
    /**
     * First banner from the props banner request, passed to present dialogs.
     */
    private PropsBanner propsBanner;

    /**
     * Lets expNum be taken from the first room info only; later changes come from
     * DoublePresentEvent.
     */
    private boolean isFirstEnter = true;
    /**
     * Next viewer-list page that updateViewersData requests; refreshViewerData sets it back to 1
     * when room info supplies a fresh list.
     */
    private int liveViewerListPage = 0;
    /**
     * The single assist notice dialog, reused by both assist add and remove notices and by
     * SwitchAssistEvent.
     */
    private Dialog assistStateChangeDialog;
    /**
     * Set true after a removal notice is shown. While true, SwitchAssistEvent does not pop its own
     * notice; the next add notice sets it back to false.
     */
    private boolean assistStateShow;
    /**
     * Time the chat list last became idle, stamped by checkChatListData. updateChatListData
     * compares it against 2500 ms.
     */
    private long chatOldIdleTimeMs;
    private CommentDialog commentDialog;
    /**
     * Minimum comment level shown in the restriction settings; changed only when the server
     * answers OK.
     */
    private int currentLiveMinCommentLevel;
    private CustomUserOperationDialog customUserOperationDialog;
    private HandselCenterDialog handselCenterDialog;
    /**
     * Danmaku toggle remembered between comment dialogs.
     */
    private boolean isCommentCheckedDanmu;
    /**
     * Clear-screen state toggled by fold(); change() resets it to false.
     */
    private boolean isFoldClear;
    /**
     * Whether a game round is in play. It gates draw-guess stroke excerpts and setPlayerGameState,
     * and is set by deal starts and cleared by results, game end and room info without a game.
     */
    private boolean isGameRun;
    //是否开启音浪
    private boolean isOpenAssistSound;
    //是否开启气氛
    private boolean isOpenAtmosphere;
    //是否开启混响
    private boolean isOpenReverb;
    /**
     * Private-room flag from the bundle, passed to game views and the share dialog.
     */
    private boolean isPrivateLive; // 是否为私密直播间
    //直播设置窗口
    private boolean isShowLiveSetting;
    /**
     * Reset to false by init and change; the theme animation is shown only while it is false.
     */
    private boolean isShowThemeAnimation;
    //////////////////////   assist   //////////////////////
    private LiveAssistManager liveAssistManager;
    private LiveFirstChargeDialog liveFirstChargeDialog;
    private LiveFirstChargeExtraCoinDialog liveFirstChargeExtraCoinDialog;
    /**
     * Read from the bundle for PLAYER and passed as the last enterLiveRoom argument; the viewer
     * path leaves it unset and change() passes 0 explicitly.
     */
    private int liveOwnerPingTimes;
    private LivePluginsDialog livePluginsDialog;
    private LiveRewardRateDialog liveRewardRateDialog;
    private LiveScrollHideGameUIDialog liveScrollHideGameUIDialog;
    private LiveSettingDialog liveSettingDialog;
    private LiveShowLikeLoop liveShowLikeLoop;
    /**
     * First-recharge info taken from room info only while null. showFirstChargeExtraDialog nulls
     * it, so the extra-coin dialog appears at most once per recharge info.
     */
    private RoomInfoResponse.CmsRechargeInfo mCmsRechargeInfo;
    private LiveHistoryRecordDialog mLiveHistoryRecordDialog;
    private TopWinnerPopupWindow mPopupWindow;
    /**
     * Main-thread Realm opened in init and closed in detachView. Lookups in initCurrentViewerData,
     * showGift, queryGifts, ShareLiveEvent and FollowOwner use it, so they need init to have run.
     */
    private Realm mainThreadRealm;
    private PresentDialog presentDialog;
    /**
     * Key and password from the bundle sent with every enterLiveRoom call, including reconnects;
     * the password can be changed by UpdatePrivateLiveSettingEvent.
     */
    private String privateLiveKey;
    private String privateLivePassword;
    /**
     * Cached gifts queried once by showGifts; stays null until then, which is how showGifts
     * detects its first call.
     */
    private RealmResults<RealmProp> realmProps;
    /**
     * UI-layer screenshot handed from cutScreenShot on the main thread to saveCutScreenShot on a
     * pool thread, which draws, recycles and nulls it.
     */
    private Bitmap showViewBitmap;
    /**
     * Live Realm results for sessions with unread messages; the change listener in init recounts
     * them.
     */
    private RealmResults<RealmSessionDetail> unReadRealmSessionDetails;
    //未显示的沟通信息条数
    private int unShowChatSize;
    /**
     * Viewer list for the header. refreshViewerData rebuilds it from room info, and viewer-list
     * pages are appended to it.
     */
    private List<RoomInfoUserData> users;
    private int expNum = 1; //连击的当前身即星级
    /**
     * Last unread total seen, so the listener in init can tell growth from a drop.
     */
    private int unReadCount = 0;
    /**
     * True until the first RoomInfoEvent after init or change, which then creates the like service
     * seeded with that room's like count.
     */
    private boolean isRecRoomInfo = true;
    private int exptimes = 1; //连击的击数
    /**
     * Starts as FULL and is flipped only by LiveScreenChangeCallbackEvent.
     * Passed to the plugins dialog and starts as FULL.
     */
    private ScreenState screenState = ScreenState.FULL;
    /**
     * Once true, initHundredScreenSize neither posts the ENTER event nor changes screenState
     * again; nothing in this class sets it back.
     */
    private boolean isHasEnter = false;

    /**
     * Switches this presenter to another live room without re-registering EventBus or the socket
     * listener. It ends the current game, clears per-room lists, counts and dialogs, reads the new
     * room from the bundle through the viewer path, and enters the new room.
     */
    public void change(Bundle bundle){
        isShowThemeAnimation = false;
        getMvpView().clearLiveShare();

        // gameEnd reads currentGameId to decide whether to post the hundred-bull EXIT event, then
        // sets it to -1 and removes the game view, so it has to run before the new room's data
        // arrives.
        gameEnd();

        rankTopUpList.clear();
        //清除麦位信息
        seatUserList.clear();
        hisSeatUserList.clear();
        chatList.clear();
        unShowChatSize = 0;
        // The like service belongs to the old room; it is stopped and dropped here and rebuilt on
        // the new room's first RoomInfoEvent because isRecRoomInfo is set below.
        if (liveLikeDataService != null) {
            liveLikeDataService.stop();
            liveLikeDataService = null;
        }
        likeNum = 0;

        getMvpView().hideLiveMusclemanDragView();

        getMvpView().updateLikeCount(likeNum, likeSpecialNum);

        isRecRoomInfo = true;
        // The emptied list itself is handed to the view so the view and presenter keep sharing one
        // list object.
        getMvpView().clearCommentData(chatList);
        if(users != null){
            users.clear();
        }
        betInfoMap.clear();
        dismissAllDialog();

        getMvpView().setLiveUserBlance(0);

        // Uses the viewer path regardless of userLiveCharacterType.
        initCurrentViewerData(bundle);
        // Same call as in init but with the third argument fixed to false and the last to 0;
        // onSocketStateChanged repeats it with false as the second argument after a reconnect.
        DataClient.enterLiveRoom(roomId, true, false,privateLivePassword, privateLiveKey, 0);
        updateUserAccount();
        isFoldClear = false;
        getMvpView().setClearScreen(false);
    }
    /**
     * Must run once before events arrive. It registers on EventBus, opens mainThreadRealm, starts
     * unread tracking, and then either enters a live room as PLAYER or VIEWER or prepares a
     * history room that updateHisData fills in later.
     */
    public void init(Bundle bundle, LiveAssistManager liveAssistManager) {
        // ownerDesc is static, so a value from an earlier presenter would otherwise leak into this
        // room's share links.
        ownerDesc="";
        isShowThemeAnimation=false;
        this.liveAssistManager = liveAssistManager;
        // Registration comes before any request below is sent, so responses posted on EventBus
        // from those requests find this subscriber.
        EventBus.getDefault().register(this);
        getMvpView().setLiveUserBlance(0);
        initLikeSpecialNum();
        initKicksPrivileges();
     // Half a second after start, if the socket is closed by either state, the entering prompt is
     // removed since no room info will arrive to remove it.
     handler.postDelayed(() -> {
         if (SocketController.getInstance().getSocketState().equals(SocketState.CLOSE)||SocketController.getInstance().getSocketState().equals(SocketState.USER_CLOSE)) {
             getMvpView().removeEnterPrompt();
         }
     },500L);
        currentUser = KratosApplication.getUserData();
        // Removes any room-entry push notification with PUSH_ENTER_ROOM_ID, since the user is now
        // in a room.
        NotificationManager manager = (NotificationManager) KratosApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(EnterRoomPushUriProcessor.PUSH_ENTER_ROOM_ID);
        // Opened before initCurrentViewerData, which queries this Realm; reordering would make
        // that lookup fail.
        mainThreadRealm = Realm.getDefaultInstance();
        unReadRealmSessionDetails = mainThreadRealm.where(RealmSessionDetail.class).equalTo("fromSystem", 1).or().equalTo("userToId", 1)
                .notEqualTo("friendState", RelationType.BLACK.getCode()).notEqualTo("unreadCount", 0).greaterThan("otherUserId", 0).equalTo("remind", 1).findAll();
        // RealmResults are live, so this listener runs when matching sessions change. The badge is
        // raised only when the total grows; the total is stored either way. Example: 3 to 5 shows
        // 5, 5 to 2 only stores 2, then 2 to 4 shows again.
        unReadRealmSessionDetails.addChangeListener(unReadMessageSizeChangeListener = (RealmChangeListener<RealmResults<RealmSessionDetail>>) element -> {
            final int newUnReadCount = getUnReadCount();

            if (newUnReadCount > unReadCount) {
                updateUnRead(newUnReadCount);
                getMvpView().showUnreadCountView(newUnReadCount);
            }
            unReadCount = newUnReadCount;
        });
        //取得初始未读消息数
        unReadCount = getUnReadCount();
        updateUnRead(unReadCount);

        getMvpView().initPeriscopeLayout(likeIconResIdList);

        // History rooms skip room entry and the socket listener; they only record the room id
        // here.
        if (!bundle.getBoolean("is_his_room", false)) {
            isRecRoomInfo = true;//打开直播间的时候接受正在直播的房间数据

            // Enum.valueOf needs the bundle string to match a constant name exactly; a missing or
            // unknown value throws.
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
            // The grade check answers asynchronously. The flag is stored for all roles, but the
            // red-packet button is changed only for PLAYER and only if the view is still attached.
            new CheckGradeUtils(){
                @Override
                public void openLive(boolean isOpen, int grade) {
                    LiveFragmentPresenter.this.canSendRedPacket = isOpen;
                    if(LiveFragmentPresenter.this.userLiveCharacterType == UserLiveCharacterType.PLAYER && LiveFragmentPresenter.this.getMvpView() != null){
                        LiveFragmentPresenter.this.getMvpView().setRedPacketVisibility(isOpen);
                    }
                }
            }.checkRedenvGrade();
            // The third argument is true only for PLAYER; liveOwnerPingTimes is non-zero only when
            // the PLAYER bundle supplied it.
            DataClient.enterLiveRoom(roomId, true, (userLiveCharacterType == UserLiveCharacterType.PLAYER),privateLivePassword, privateLiveKey, liveOwnerPingTimes);

            // Lets a socket reconnect re-enter the room; history rooms never register it.
            registerSocketConnectStateChange();
        } else {
            // Only fixes the role and room id; updateHisData must follow with the history response
            // before owner data is available.
            initHisLiveData(bundle);
        }
        updateUserAccount();
        // Loads the continuous-gift tables used by getPropsContinuousPosIndex when gifts are sent.
        getPropsContinuousConfig();
        listenScreenShots();

    }
    /**
     * A cached LIKE_SPECIAL config value replaces the default 1000; Integer.valueOf throws if that
     * value is not numeric. Without a cached config the default stays.
     */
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

    /**
     * PLAYER path. The bundle must contain live_user, since the owner id and nickname are read
     * from it directly. The view is initialised as a live, not history, room.
     */
    private void initPlayerData(Bundle bundle) {
        LiveThemeService.getInstance().setCurrentShowMineTheme();

        roomId = bundle.getString("room_id");
        // Missing key yields 0 from Bundle.getInt.
        liveOwnerPingTimes = bundle.getInt("owner_room_ping_times");
        liveUser = (User) bundle.getSerializable("live_user");
        commentId = bundle.getInt("extra_comment_id", 0);
        isPrivateLive = bundle.getBoolean("is_private_live");
        // Defaults to empty so enterLiveRoom always receives a non-null password.
        privateLivePassword = bundle.getString("private_live_password", "");
        roomOwnerId = liveUser.getUserId();
        liveUserId = roomOwnerId;
        roomOwnerNickName = liveUser.getNickName();
        getMvpView().initView(userLiveCharacterType,false, liveUser, isPrivateLive);
    }

    /**
     * Viewer path used by init and change. It takes the owner id from the bundle, shows the owner
     * from the bundle if present, then refines it from the Realm cache or a server fetch, so
     * initView can run up to three times for one entry.
     */
    private void initCurrentViewerData(Bundle bundle) {
        roomId = bundle.getString("room_id");
        roomOwnerId = bundle.getInt("extra_key_room_owner_id");
        commentId = bundle.getInt("extra_comment_id", 0);

        privateLivePassword = bundle.getString("private_live_password", "");
        privateLiveKey = bundle.getString("private_live_key", "");
        isPrivateLive = bundle.getBoolean("is_private_live", false);
        liveUserId = roomOwnerId;

        // Without a bundle User only the bottom bar is set up; the full view waits for the cached
        // or fetched detail below.
        if(bundle.getSerializable("live_user")!=null){
            liveUser = (User) bundle.getSerializable("live_user");
            roomOwnerNickName = liveUser.getNickName();
            getMvpView().initView(userLiveCharacterType,false, liveUser, isPrivateLive);
        }else{
            getMvpView().initViewerBottomBarIconVisibility(false, isPrivateLive);
        }

        // A cached detail is used synchronously and also adds the follow prompt when the viewer
        // does not follow the owner yet.
        RealmUserDetailInfo userDetail = mainThreadRealm.where(RealmUserDetailInfo.class).equalTo("id", roomOwnerId).findFirst();

        if (userDetail != null) {
            UserDetailInfo userDetailInfo = UserDetailInfo.realmValueOf(userDetail);

            liveUser = userDetailInfo.getUserBasicInfo();
            roomOwnerNickName = liveUser.getNickName();

            getMvpView().initView(userLiveCharacterType,false, liveUser, isPrivateLive);
            noticeFollowAnchor(userDetailInfo);
        } else {
            // With no cached detail the owner's detail is fetched and stored in Realm, and the
            // view is updated only if it is still attached when the answer comes back.
            DataClient.getUserDetail(roomOwnerId, userDetailInfo -> {
                if (userDetailInfo != null) {
                    liveUser = userDetailInfo.getUserBasicInfo();
                    RealmUserDetailInfo realmUserDetailInfo = userDetailInfo.getRealmData();

                    // A separate default Realm is opened and closed around the write rather than
                    // reusing mainThreadRealm.
                    Realm realm = Realm.getDefaultInstance();

                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(realmUserDetailInfo);
                    realm.commitTransaction();
                    realm.close();

                    if (getMvpView() != null) {
                        roomOwnerId = liveUser.getUserId();
                        roomOwnerNickName = liveUser.getNickName();
                        roomOwnerAvatar = liveUser.getAvatar();
                        getMvpView().updateRoomOwnerUserInfo(liveUser.getUserId(), liveUser.getNickName(), liveUser.getAvatar(), liveUser.getVip());
                        if (getMvpView() != null) {
                            getMvpView().initView(userLiveCharacterType,false, liveUser, isPrivateLive);
                        }
                        noticeFollowAnchor(userDetailInfo);
                    }
                }
            }, null);
        }
        // This uses a new Handler bound to the calling thread's looper, not the field handler, so
        // detachView's removeCallbacksAndMessages does not cancel it. Integer.parseInt needs a
        // numeric roomId.
        if (commentId > 0) {
            new Handler().postDelayed(() -> DataClient.sendPushAtPubMessage(commentId, Integer.parseInt(roomId)), 2000);
        }

    }

    /**
     * Marks the room as history, forces the VIEWER role and shows the history variant of the
     * bottom bar; owner data waits for updateHisData.
     */
    private void initHisLiveData(Bundle bundle) {
        isHisRoom = true;
        userLiveCharacterType = UserLiveCharacterType.VIEWER;
        roomId = bundle.getString("room_id");
        getMvpView().initViewerBottomBarIconVisibility(true, false);
    }
    /**
     * Second step for history rooms; the bundle must carry his_room_detail_response. It copies
     * owner data to the view and activity, takes non-null counts, and builds the playback data
     * service.
     */
    public void updateHisData(Bundle bundle){

        hisRoomDetailResponse = (HisRoomDetailResponse) bundle.getSerializable("his_room_detail_response");
        liveUser = hisRoomDetailResponse.getOwnerUserBasicInfo();
        roomOwnerId = liveUser.getUserId();
        liveUserId = roomOwnerId;
        roomOwnerNickName = liveUser.getNickName();
        roomOwnerAvatar = liveUser.getAvatar();
        int liveUserBlance = bundle.getInt("extra_live_user_blance");
        getMvpView().setLiveUserBlance(liveUserBlance);
        getMvpView().updateRoomOwnerUserInfo(liveUser.getUserId(), liveUser.getNickName(), liveUser.getAvatar(), liveUser.getVip());
        ((LiveActivity) getMvpView().getContext()).setRoomOwnerAvatar(roomOwnerAvatar);
        ((LiveActivity) getMvpView().getContext()).setRoomOwnerNickName(roomOwnerNickName);

        // Each count is taken only when the response supplies it; otherwise the earlier value
        // stays.
        if (hisRoomDetailResponse.getCurrentUserCount() !=null) {
            roomUserCount = hisRoomDetailResponse.getCurrentUserCount();
        }
        if (hisRoomDetailResponse.getUserCount() !=null) {
            allRoomUserNum = hisRoomDetailResponse.getUserCount();
        }
        if (hisRoomDetailResponse.getLikeCount() !=null) {
            likeNum = hisRoomDetailResponse.getLikeCount();
        }
        getMvpView().updateRoomInfo(users, roomUserCount,allRoomUserNum,roomOwnerId, roomOwnerNickName, roomOwnerAvatar, liveUser,userLiveCharacterType,true);
        getMvpView().updateLikeCount(0, likeSpecialNum);

        // The service receives the room's historical like, comment and gift counts.
        hisLiveDataService = new SimpleHisLiveDataService(roomId,
                hisRoomDetailResponse.getCreateTime(),
                likeNum,//历史直播间点赞数
                hisRoomDetailResponse.getCommentCount(),//历史直播间评论数
                hisRoomDetailResponse.getPropsCount()//历史直播间礼物数目
        );
        // After seeding the service, likeNum restarts at 0 so it counts this session's taps.
        // Example: 120 historical likes go to the service, the screen shows 0, and one confirmed
        // tap shows 1.
        likeNum = 0;
        hisLiveDataService.init();

        getMvpView().initView(userLiveCharacterType,true, liveUser, isPrivateLive);
    }

    /**
     * Loads the current user's coins. With no cached detail, a live room also queries the live
     * account and the detail is fetched and saved. With a cache, history rooms refetch the detail,
     * live rooms query the live account, and the cached coins are shown at once. Live account
     * answers arrive as QueryLiveAccountResponseEvent.
     */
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
    /**
     * Turns the server list into the two static parallel arrays: index i holds item i's position
     * and its max count. A null result keeps whatever arrays were there before.
     */
    private void getPropsContinuousConfig() {
        DataClient.getPropsContinuousConfig(result -> {
            if(result != null) {
                int size = result.size();
                propsCoutinuousPos = new float[size];
                propsContinuousCount = new int[size];
                for(int i=0;i<size;i++) {
                    propsCoutinuousPos[i] = result.get(i).getPos();
                    propsContinuousCount[i] = result.get(i).getMax();
                }
            }
        }, null);
    }

    /**
     * Maps a repeat count to a 1-based table index, or null. The count is wrapped modulo the last
     * table entry, then the last equal entry wins. Example with counts [10, 30, 66]: 30 gives 2,
     * 76 wraps to 10 and gives 1, 66 wraps to 0 and gives null.
     */
    private Integer getPropsContinuousPosIndex(int repeatNum) {
        Integer posIndex = null;
        // An empty table (index -1) or a last count of 0 (division by zero) throws inside the try,
        // and the method returns null.
        try {
            if (propsContinuousCount != null) {
                repeatNum %= propsContinuousCount[propsContinuousCount.length - 1];
                for (int i = 0; i < propsContinuousCount.length; i++) {
                    if (repeatNum == propsContinuousCount[i]) {
                        posIndex = i + 1;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return posIndex;
    }

    /**
     * Stores the coin count and pushes it into an open present dialog, so every coin update should
     * go through here.
     */
    public void setUserGoldNum(long userGameCoinCurrNum) {
        this.userGameCoinCurrNum = userGameCoinCurrNum;
        if (presentDialog != null) {
            presentDialog.setUserGameGoldNum(userGameCoinCurrNum);
        }
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    /**
     * Game phases passed to showGameState.
     * Bet flow seen by a player: WAIT_BET until all seated users have bet, then SHOW, and RUNNING
     * while a round is in play.
     * Initial game state shown to a player on entering a game.
     */
    //游戏状态
    public enum GameState {WAIT_BET, SHOW, RUNNING}

    /**
     * Adds a follow prompt to the chat only when the relation is neither FOLLOWED nor STARFRIEND.
     */
    private void noticeFollowAnchor(UserDetailInfo anchorInfo) {
        if (anchorInfo.getRelation() == RelationType.FOLLOWED.getCode() || anchorInfo.getRelation() == RelationType.STARFRIEND.getCode())
            return;
        chatList.add(new LiveNoticeMeFollowAnchorData(anchorInfo.getUserBasicInfo().getUserId(), anchorInfo.getUserBasicInfo().getNickName(), roomId, RelationType.UNFOLLOW));
        updateChatListData();
    }

    /**
     * An empty message ends the current broadcast instead of showing one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowBroadcastEvent broadcastEvent) {
        if (broadcastEvent != null) {
            SpannableString sp = broadcastEvent.getBroadcastMessage();
            if (!TextUtils.isEmpty(sp))
                getMvpView().showBroadcast(sp);
            else
                getMvpView().doneBroadcast();
        }
    }

    /**
     * Viewers only. The view is told about both the true and the false surface with action code 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveResumeEvent liveResumeEvent) {
        switch (userLiveCharacterType) {
            case VIEWER:
                getMvpView().onHisSurfaceChanged(true, 2);
                getMvpView().onHisSurfaceChanged(false, 2);
                break;
            default:
                break;
        }
    }

    /**
     * Viewers only, and only when the response marks the owner as quit with 1; CloseLiveEvent
     * builds such a response itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveOwnerLeaveEvent ownerLeaveEvent) {
        switch (userLiveCharacterType) {
            case VIEWER:
                if (ownerLeaveEvent != null && ownerLeaveEvent.getOwnerLeaveResponse() != null && ownerLeaveEvent.getOwnerLeaveResponse().getOwnerQuit() == 1)
                    getMvpView().onOwnerLeave();
                break;
            default:
                break;
        }
    }

    /**
     * Viewers only; the owner's own screen ignores this.
     */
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

    /**
     * Viewers only; passes the event's surface flag and action through unchanged.
     */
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

    /**
     * Sets the game id before asking the server to enter the luck-fruit game; the response arrives
     * as EnterGameLuckFruitEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayerStartGameLuckFruitEvent startGameLuckFruitResponse) {
        currentGameId = GameType.LUCK_FRUIT.getCode();
        DataClient.enterGameLuckFruit(new EnterGameLuckFruitRequest(roomId, currentGameId, false));
    }

    /**
     * Adds the luck-fruit view only when no game view exists, so a repeated response does not
     * stack a second view. PLAYER goes straight to RUNNING rather than WAIT_BET.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EnterGameLuckFruitEvent gameLuckFruitEvent) {
        if (getMvpView() != null && liveGameBaseView == null) {
            currentGameId = GameType.LUCK_FRUIT.getCode();
            refreshGameBg(GameType.LUCK_FRUIT.getCode());
            liveGameBaseView = getMvpView().addLiveGameView(roomId, currentGameId, roomOwnerId, userLiveCharacterType, isPrivateLive, gameLuckFruitEvent.getLuckFruitResponse());
            if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                getMvpView().showGameState(GameState.RUNNING, GameType.LUCK_FRUIT);
            }
        }
    }

    /**
     * Same pattern as luck fruit; the response arrives as EnterGameHundredEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayerStartGameHundredEvent startGameLuckFruitEvent) {
        currentGameId = GameType.HUNDRED_BULL.getCode();
        DataClient.enterGameHundred(new EnterGameHundredRequest(roomId, currentGameId, false));
    }

    /**
     * The report log with code 5 is written for every response that carries data, even when a game
     * view already exists and nothing else happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EnterGameHundredEvent gameHundredEvent) {
        if (getMvpView() == null) return;
        if(gameHundredEvent.getEnterGameHundredResponse() != null){
            GameRoomReportUtils.roomReportLog(gameHundredEvent.getEnterGameHundredResponse().getRid(), gameHundredEvent.getEnterGameHundredResponse().getBout(), 5);
        }

        // View creation, the none-man state broadcast and the first-time screen setup happen only
        // when no game view exists yet.
        if (liveGameBaseView == null) {
            currentGameId = GameType.HUNDRED_BULL.getCode();
            refreshGameBg(GameType.HUNDRED_BULL.getCode());
            liveGameBaseView = getMvpView().addLiveGameView(roomId, currentGameId, roomOwnerId, userLiveCharacterType, isPrivateLive, gameHundredEvent.getEnterGameHundredResponse());

            EventBus.getDefault().post(new LiveIsNoneManChangeEvent(gameHundredEvent.getEnterGameHundredResponse().getIsNoneman()));
            //初始化百人场界面屏幕状态
            initHundredScreenSize(gameHundredEvent.getEnterGameHundredResponse().getVideoScreeSetting());
            if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                getMvpView().showGameState(GameState.RUNNING, GameType.HUNDRED_BULL);
            }
        }
    }

    /**
     * Posts the ENTER event and picks the screen state once per presenter. A setting of -1 selects
     * SMALL; any other value, such as 0 or 1, selects FULL.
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

    /**
     * Always broadcasts the background change. Only hundred bull and luck fruit have a background
     * drawable here; every other code passes -1 to setGameBg.
     */
    public void refreshGameBg(int code) {
        EventBus.getDefault().post(new UpdateGameBackgroundEvent(code));

        int res = -1;
        if (code == GameType.HUNDRED_BULL.getCode()) {
            res = R.drawable.bg_game_hundred;
        } else if (code == GameType.LUCK_FRUIT.getCode()) {
            res = R.drawable.bg_game_luck_fruit;
        }
        getMvpView().setGameBg(res);
    }

    /**
     * Copies totals, score and diamonds into the cached account and saves it, then updates
     * displayed coins even when no cached detail exists. A safebox value of 1 grants box
     * permission; other values leave the view as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAccountChanged(QueryLiveAccountResponseEvent queryLiveAccountResponseEvent) {
        if (currentUserDetailInfo != null) {
            currentUserDetailInfo.getUserAccount().setGameCoinCurrNum(queryLiveAccountResponseEvent.getLiveAccountResponse().getTotalCoins());
            currentUserDetailInfo.getUserAccount().setScore(queryLiveAccountResponseEvent.getLiveAccountResponse().getScore());
            currentUserDetailInfo.getUserAccount().setDiamondCurrNum(queryLiveAccountResponseEvent.getLiveAccountResponse().getDiamondNum());
            UserService.getInstance().saveUserAccount(currentUserDetailInfo.getUserAccount());
        }
        if (queryLiveAccountResponseEvent.getLiveAccountResponse().getSafebox() == 1) {
            getMvpView().onUserHaveBoxPermission(true);
        }
        setUserGoldNum(queryLiveAccountResponseEvent.getLiveAccountResponse().getTotalCoins());
    }

    /**
     * Writes room report codes: 3 whenever the timeout start is positive, and 4 when it is 0 and
     * the game is hundred bull.
     */
    private void onRoomReport(RoomInfoResponse roomInfoResponse) {
        if (roomInfoResponse == null) return;
        if(roomInfoResponse.getGameId() ==0){
            //no need report
        }
        if(roomInfoResponse.getGameTimeOutStart()>0){
            //record
            GameRoomReportUtils.roomReportLog(roomInfoResponse.getRoomId(), roomInfoResponse.getBout(), 3);
        }

        if(roomInfoResponse.getGameTimeOutStart() ==0 && roomInfoResponse.getGameId() == GameType.HUNDRED_BULL.getCode()){
            GameRoomReportUtils.roomReportLog(roomInfoResponse.getRoomId(), roomInfoResponse.getBout(), 4);
        }
    }

    /**
     * Applies a full room snapshot. Owner, counts, follow state, recharge info, assist status and
     * the running game are read in turn, the game part going through initGame, and the view is
     * refreshed once at the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomInfoEvent roomInfoEvent) {
        RoomInfoResponse roomInfoResponse = roomInfoEvent.getRoomInfoResponse();

        String tempOwnerDesc = "";

        // The room description takes precedence over the owner description.
        if (!TextUtils.isEmpty(roomInfoResponse.getRoomDesc())) {
            tempOwnerDesc = roomInfoResponse.getRoomDesc();
        } else {
            tempOwnerDesc = roomInfoResponse.getOwnerDesc();
        }

        onRoomReport(roomInfoEvent.getRoomInfoResponse());

        if (!TextUtils.isEmpty(tempOwnerDesc)) {
            ownerDesc = tempOwnerDesc;
        }

        // A positive game id replaces the current one; a snapshot with 0 leaves currentGameId as
        // it was.
        if (roomInfoResponse.getGameId() > 0) {
            currentGameId = roomInfoResponse.getGameId();
            refreshGameBg(currentGameId);
        }
        // Ending state clears bets only for PLAYER; viewers reset through StopGameEvent or
        // GameEndEvent.
        if (roomInfoResponse.getGameStatus() == GameStatus.GAME_END && userLiveCharacterType == UserLiveCharacterType.PLAYER) {
            resetGameState();
        }

        // exptimes is adopted only while it is still 1. Example: 1 then a snapshot with 3 gives 3,
        // and later snapshots no longer change it.
        if (exptimes == 1) {
            exptimes = roomInfoResponse.getExptimes();
        }

        // Owner id, nickname, avatar and balance are all updated only when the snapshot carries a
        // non-empty owner nickname.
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

        // Non-PLAYER users learn their own assist role here: permanent assist registers FINAL,
        // otherwise TEMP.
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

        // -1 shows the follow button and 1 hides it; any other value leaves it unchanged.
        if (roomInfoResponse.getIsFollow() == -1) {
            getMvpView().followViewVisibility(View.VISIBLE);
        } else if (roomInfoResponse.getIsFollow() == 1) {
            getMvpView().followViewVisibility(View.GONE);
        }

        // Taken from the first snapshot that arrives while the field is null; later snapshots do
        // not replace it.
        if (mCmsRechargeInfo == null) {
            mCmsRechargeInfo = roomInfoResponse.getFirstRecharge();
            getMvpView().firstChargeViewVisibility(mCmsRechargeInfo);
        }

        // Only the value 2 triggers LiveFirstEnterNoManEvent.
        if (roomInfoResponse.getIsNoneman() == 2) {
            EventBus.getDefault().post(new LiveFirstEnterNoManEvent());
        }

        // With a game running, initGame builds or updates the game view; otherwise the entering
        // prompt is removed here.
        if (currentGameId != -1) {
            initGame(roomInfoResponse);
        } else if (getMvpView() != null) {
            getMvpView().removeEnterPrompt();
        }

        // No game means no round and no mic, so a held mic is released locally as well.
        if (currentGameId == -1) {
            isGameRun = false;
            if (isMeHoldMic) {
                isMeHoldMic = false;
                resetAbandonMicData();
            }
        }

        // The server count is reduced by one and floored at 0. Example: 5 gives 4 and 0 gives 0. A
        // null count keeps the previous value.
        if (roomInfoResponse.getRoomUserCount() != null) {
            if (roomInfoResponse.getRoomUserCount() > 0) {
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
        // The double-present star level is taken from the first snapshot only.
        if (isFirstEnter) {
            isFirstEnter = false;
            expNum = roomInfoResponse.getExpbuff();
        }

        getMvpView().updateRoomInfo(users, roomUserCount, allRoomUserNum, roomOwnerId, roomOwnerNickName, roomOwnerAvatar, liveUser, userLiveCharacterType, isHisRoom);

        // Only the first snapshot after init or change creates the like service; later ones update
        // likeNum without reseeding it.
        if (isRecRoomInfo) {
            isRecRoomInfo = false;
            liveLikeDataService = new LiveLikeDataService(roomId);
            liveLikeDataService.start(likeNum);
            getMvpView().updateLikeCount(likeNum, likeSpecialNum);
        }
    }

    /**
     * Rebuilds the viewer list in the order of getUserIds, looking each id up in the user map by
     * its string form. Ids absent from the map are skipped, and nothing changes when the id list
     * is null.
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
     * Requests 8 viewers of the current page and advances the page at once; the answer is appended
     * by onLiveViewerListChange.
     */
    public void updateViewersData() {
        DataClient.getViewerList(roomId, liveViewerListPage, 8);
        liveViewerListPage++;
    }

    /**
     * Appends the page to the existing list without removing duplicates, then refreshes the
     * header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveViewerListChange(LiveUsersEvent liveUsersEvent) {
        if (liveUsersEvent.getLiveUsersResponse() == null || liveUsersEvent.getLiveUsersResponse().getUserDatas() == null)
            return;
        if (users == null) {
            users = new LinkedList<>();
        }
        users.addAll(liveUsersEvent.getLiveUsersResponse().getUserDatas());
        getMvpView().updateRoomInfo(users, roomUserCount, allRoomUserNum, roomOwnerId, roomOwnerNickName, roomOwnerAvatar, liveUser, userLiveCharacterType, isHisRoom);
    }

    /**
     * On a pool thread with its own Realm, updates only users already stored; avatar and nickname
     * change only when non-empty. Map keys are parsed as int ids. The commit sits in finally, so
     * changes made before an exception are still committed.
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
     * Same pattern for one user, updating only VIP level and grade of an existing record.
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

    /**
     * Brings the game view in line with a room snapshot for the current game id. Seat games take
     * seats, bets and mic holder from it; draw guess resumes a drawing; hundred bull and luck
     * fruit create their view once.
     */
    private void initGame(RoomInfoResponse roomInfoResponse) {
        switch (GameType.valueOfFromCode(currentGameId)) {
            case BLACK_JACK:
            case BAIJIALE:
                // BLACK_JACK and BAIJIALE take the owner's coins only while the field is 0, then
                // continue into the seat handling.
                if (getMvpView() != null && ownerGameCoinNum == 0L) {
                    ownerGameCoinNum = roomInfoResponse.getOwnerGameCoinNum();
                    getMvpView().setDiceHistoryVisibility(View.VISIBLE, currentGameId);
                }
                // falls through to the shared seat handling
            case DICE:
            case TEXAS_HOLDEM:
            case FLAPPY_BIRD:
            case RUSSIAN_ROULETTE:
            case HAPPY_BULL:
                // The view is added once; later snapshots only refresh seat and bet state.
                if (liveGameBaseView == null) {
                    liveGameBaseView = getMvpView()
                            .addLiveGameView(roomInfoResponse, userLiveCharacterType, roomOwnerId, isPrivateLive);
                }
                if (roomInfoResponse.getSeatUserList() != null && !roomInfoResponse.getSeatUserList().isEmpty()) {
                    // A seat list in the snapshot replaces seatUserList outright; bets come from
                    // the snapshot's bet map when present, otherwise BetDataUtils checks the
                    // existing map against the seats.
                    seatUserList = roomInfoResponse.getSeatUserList();
                    hisSeatUserList.addAll(roomInfoResponse.getSeatUserList());
                    if (roomInfoResponse.getBetInfoMap() != null) {
                        BetDataUtils.parserRoomInfoBetData(roomInfoResponse, GameType.valueOfFromCode(currentGameId),
                                betInfoMap, seatUserList);
                    } else {
                        BetDataUtils.checkBetInfoDataMap(seatUserList, betInfoMap);
                    }
                    // Being seated shows the hold-mic control once; userShowSeatStatus keeps it
                    // from being re-shown on each snapshot.
                    if (Stream.of(roomInfoResponse.getSeatUserList())
                            .anyMatch(seatUser -> seatUser.getUserId() == currentUser.getUserId())) {
                        if (userShowSeatStatus != View.VISIBLE) {
                            getMvpView().setHoldMicVisibility(View.VISIBLE);
                            userShowSeatStatus = View.VISIBLE;
                        }
                        if (!TextUtils.isEmpty(roomInfoResponse.getHoldMicUser())) {
                            if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {
                                // The mic holder arrives as a string and is parsed to compare with
                                // the current user id; a non-numeric value throws.
                                boolean meHoldMic = Integer.valueOf(roomInfoResponse.getHoldMicUser()).intValue()
                                        == currentUser.getUserId();
                                // MeHoldMicStateChangeEvent is posted only when the state actually
                                // changes.
                                if (isMeHoldMic != meHoldMic) {
                                    EventBus.getDefault().post(new MeHoldMicStateChangeEvent(meHoldMic));
                                    isMeHoldMic = meHoldMic;
                                }
                                getMvpView().preHoldMic(false, meHoldMic);
                            }
                        } else {
                            // No mic holder means a local mic state is stale and is released.
                            if (isMeHoldMic) {
                                resetAbandonMicData();
                            }
                            getMvpView().preHoldMic(true, false);
                        }
                    } else {
                        userShowSeatStatus = View.GONE;
                        getMvpView().setHoldMicVisibility(View.GONE);
                    }
                } else {
                    // A snapshot without seats ends the round locally: the mic is released, bets
                    // and seats are cleared and isGameRun is reset.
                    userShowSeatStatus = View.GONE;
                    if (isMeHoldMic) {
                        resetAbandonMicData();
                    }
                    getMvpView().setHoldMicVisibility(View.GONE);
                    isGameRun = false;
                    clearBetData();
                    seatUserList.clear();
                }
                // PLAYER then recomputes the start-button state from the refreshed bets.
                updatePlayerBetData();
                break;
            case DRAW_GUESS:
                // Only an existing image URL resumes a running draw-guess round, with its
                // remaining doodle time.
                if (!TextUtils.isEmpty(roomInfoResponse.getDrawGuessImageUrl())) {
                    showRunningDrawGuessGame(roomInfoResponse.getDrawGuessImageUrl(), roomInfoResponse.getDuudleTime());
                }
                break;
            // Hundred bull logs report code 5, sets up the screen size once and broadcasts the
            // none-man state when its view is first created.
            case HUNDRED_BULL:
                if (liveGameBaseView == null) {
                    GameRoomReportUtils.roomReportLog(roomInfoResponse.getRoomId(), roomInfoResponse.getBout(), 5);
                    currentGameId = GameType.HUNDRED_BULL.getCode();
                    liveGameBaseView = getMvpView()
                            .addLiveGameView(roomInfoResponse, userLiveCharacterType, roomOwnerId, isPrivateLive);
                    initHundredScreenSize(roomInfoResponse.getVideoScreeSetting());
                    EventBus.getDefault().post(new LiveIsNoneManChangeEvent(roomInfoResponse.getIsNoneman()));
                    if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                        getMvpView().showGameState(GameState.RUNNING, GameType.HUNDRED_BULL);
                    }
                }
                break;
            case LUCK_FRUIT:
                if (liveGameBaseView == null) {
                    currentGameId = GameType.LUCK_FRUIT.getCode();
                    liveGameBaseView = getMvpView()
                            .addLiveGameView(roomInfoResponse, userLiveCharacterType, roomOwnerId, isPrivateLive);
                    if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                        getMvpView().showGameState(GameState.RUNNING, GameType.LUCK_FRUIT);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Two error codes only show a toast; any other response becomes a chat entry carrying the
     * sender's badges, colours and the optional room and target fields.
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

    /**
     * LIVE_END turns the error into a StopLiveEvent built from the response's totals; BLACKLIST
     * shows a toast and closes the screen 100 ms later. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomError(EnterRoomErrorEvent enterRoomErrorEvent) {
        switch (enterRoomErrorEvent.getEnterRoomErrorResponse().getCode()) {
            case LIVE_END: {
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
                // The short delay lets the toast be raised before the screen finishes.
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
    /**
     * A LiveShowLikeLoop is created on first use and replays queued likes as normal ones while a
     * view is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LikeRoomEvent likeRoomEvent) {
        if (liveShowLikeLoop == null){
            liveShowLikeLoop = new LiveShowLikeLoop(() -> {
                LogUtils.d("showLike:"+(getMvpView() != null));
                if (getMvpView() != null){
                    getMvpView().addLike(false);
                }
            });
        }
        // A special like shows one special icon now and queues count - 1 normal ones. Example:
        // count 4 gives 1 special and 3 queued; count 0 gives only the special.
        if (likeRoomEvent.getLikeResponse().getSpecial() != null){
            getMvpView().addLike(true);
            if (likeRoomEvent.getLikeResponse().getLikeCount() != null) {
                LogUtils.d("count:"+likeRoomEvent.getLikeResponse().getLikeCount());
                if (likeRoomEvent.getLikeResponse().getLikeCount() -1  >=0){
                    liveShowLikeLoop.addLike(likeRoomEvent.getLikeResponse().getLikeCount() -1);
                }
            }
        }else{
            // A normal like queues its count, or 1 when no count is given.
            if (likeRoomEvent.getLikeResponse().getLikeCount() != null){
                LogUtils.d("count:"+likeRoomEvent.getLikeResponse().getLikeCount());
                liveShowLikeLoop.addLike(likeRoomEvent.getLikeResponse().getLikeCount());
            }else {
                liveShowLikeLoop.addLike(1);
            }
        }

        // The displayed number is replaced by the server total, not incremented.
        likeNum = likeRoomEvent.getLikeResponse().getLikeNum();
        getMvpView().updateLikeCount(likeNum,likeSpecialNum);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OldLikeRoomEvent oldLikeRoomEvent) {
        // Forwards only when the like service exists and the event's room matches, which filters
        // leftovers from a room left by change().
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
        // Syncs the like service with the server total when the event belongs to this room.
        if (liveLikeDataService != null
                && likeRoomEvent.getLikeResponse().getRoomId().equals(roomId)
                ){
            liveLikeDataService.syncLike(likeRoomEvent.getLikeResponse().getLikeNum());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PropsEvent propsEvent) {
        setPropsSuccessData(propsEvent.getPropsResponse());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HalfPropsEvent propsEvent) {
        setPropsSuccessData(propsEvent.getPropsResponse());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateShowThemeSussEvent updateShowThemeSussEvent) {
        // Passes role, history flag and clear-screen state so the view can decide whether the
        // theme icon is visible.
        getMvpView().updateThemeIcon(userLiveCharacterType,isHisRoom,isFoldClear);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateLoadThemeAnimationSussEvent updateLoadThemeAnimationSussEvent) {
        LiveTheme liveTheme = updateLoadThemeAnimationSussEvent.getLiveTheme();
        // Needs the flag still false plus both bitmaps and a theme before the animation starts.
        if (!isShowThemeAnimation && updateLoadThemeAnimationSussEvent.getAnimationBitmaps() != null && liveTheme != null){
            getMvpView().showLiveThemeAnimation(
                         liveTheme.getAnimationEffect(),
                         updateLoadThemeAnimationSussEvent.getAnimationBitmaps()
            );
        }
    }

    /**
     * Handles every gift answer. The owner's balance is refreshed first, even for errors. For the
     * current user's own gifts in a live room it updates coins and continues only for KING_GIFT,
     * LOVING_GUARDIAN and MUSIC_BOX, since showGiftDialog already animated other gifts locally.
     * Then the code picks a toast or the animation.
     */
    private void setPropsSuccessData(PropsResponse propsResponse) {
        ownerBlueDiamondNum = propsResponse.getOwnerBlueDiamondNum();
        if (getMvpView() != null) {
            getMvpView().setLiveUserBlance(ownerBlueDiamondNum);
        }
        long coinTotal;
        if (currentUser != null) {
            // History rooms skip this early return, so the current user's gifts there are animated
            // from the server answer.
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

        switch (propsResponse.getCode()) {
            // Account errors and coin shortage only affect the sender: they hide the repeat
            // button, show a toast or the shortage alert, and log the failure.
            case USER_ACCOUNT_ERROR:
                if (propsResponse.getFromUserId() == currentUser.getUserId()) {
                    hidePresentRepeat();
                    Toast.showToast(getMvpView().getContext(),getMvpView().getContext().getString(R.string.user_account_error),android.widget.Toast.LENGTH_SHORT);

                    EventUtils.getInstance().setAudience_steaming_give_gift_fail(getMvpView().getContext(), propsResponse.getMessage());
                }
                return;
            case USER_ACCOUNT_WRITE_ERROR:
                if (propsResponse.getFromUserId() == currentUser.getUserId()) {
                    hidePresentRepeat();
                    Toast.showToast(getMvpView().getContext(),getMvpView().getContext().getString(R.string.user_account_write_error),android.widget.Toast.LENGTH_SHORT);
                    EventUtils.getInstance().setAudience_steaming_give_gift_fail(getMvpView().getContext(), propsResponse.getMessage());
                }
                return;
            case ENTER_GAME_COIN_SHOAT:
                if (propsResponse.getFromUserId() == currentUser.getUserId()) {
                    ((LiveActivity) getMvpView().getContext()).showCoinShoatAlert();
                    EventUtils.getInstance().setAudience_steaming_give_gift_fail(getMvpView().getContext(), propsResponse.getMessage());
                }
                return;
            // PROP_ERROR and BANKER_CAN_NOT_BET break out to the toast below, which prefers the
            // server message and otherwise uses a generic text.
            case PROP_ERROR:
                if (propsResponse.getFromUserId() == currentUser.getUserId()) {
                    hidePresentRepeat();
                    Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.prop_error),android.widget.Toast.LENGTH_SHORT);
                    EventUtils.getInstance().setAudience_steaming_give_gift_fail(getMvpView().getContext(), getMvpView().getContext().getString(R.string.prop_error));
                }
                break;
            case BANKER_CAN_NOT_BET:
                break;
            case CAN_NOT_DEAL_ACTION:
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.text_in_other_game_error),android.widget.Toast.LENGTH_SHORT);
                return;
            // Any other code counts as success and goes to showGift.
            default:
                showGift(propsResponse);
                return;
        }
        String content = propsResponse.getMessage();
        if (!TextUtils.isEmpty(content)) {
            Toast.showToast(getMvpView().getContext(), content,android.widget.Toast.LENGTH_SHORT);
        }else{
            Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.text_in_game_cannot_send_gift),android.widget.Toast.LENGTH_SHORT);

        }
    }

    private void showGift(PropsResponse propsResponse){
        // Looks the gift up in the main-thread Realm by id. When it is absent, the full props list
        // is fetched and stored, and the gift is looked up again from it.
        RealmGift newRealmGift = mainThreadRealm.where(RealmGift.class)
                .equalTo("id", propsResponse.getPropsId()).findFirst();
        if (newRealmGift == null) {
            DataClient.getAllProps(1,(success) -> {
                onPropsReceived(propsResponse, success);
            },null);
        } else {
            upDataProps(propsResponse,newRealmGift);
        }
    }

    /**
     * Upserts all gifts in one transaction on a short-lived default
     * Realm, which is closed before the lookup. The store is written even when no view is
     * attached; only the animation depends on the view.
     */
    final void onPropsReceived(PropsResponse propsResponse, List<Prop> props) {
        // Writing on a fresh default instance keeps the batch insert separate from the long-lived
        // mainThreadRealm.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Stream.of(props)
                .forEach(prop -> copyPropsToRealm(realm, prop));
        realm.commitTransaction();
        realm.close();

        if (getMvpView() != null) {
            RealmGift realmGift = mainThreadRealm.where(RealmGift.class).equalTo("id", Integer.valueOf(propsResponse.getPropsId())).findFirst();
            if (realmGift != null) {
                // The success event is logged only for the current user's gifts and only on this
                // fetch-first path.
                if (propsResponse.getFromUserId() == currentUser.getUserId()) {
                    EventUtils
                            .getInstance()
                            .setSendGiftSuccessInRoom(getMvpView().getContext(), realmGift.getName());

                }
                upDataProps(propsResponse, realmGift);
            }
        }
    }

    /**
     * Each Prop holds a list of gifts; each one is upserted by primary key, so repeated fetches
     * overwrite rather than duplicate.
     */
    private static void copyPropsToRealm(Realm realm, Prop prop) {
        Stream.of(prop.props)
              .forEach(giftNow -> copyGiftToRealm(realm, giftNow));
    }

    private static void copyGiftToRealm(Realm realm, GiftNow giftNow) {
        RealmGift realmGift = realm.copyToRealmOrUpdate(giftNow.getRealmData());
    }

    /**
     * KING_GIFT and LOVING_GUARDIAN get the extended show data (circular count, halfway, rlist,
     * delay, gift list, prompt and the extra field); MUSIC_BOX and all other gifts use the basic
     * fields only.
     */
    private void upDataProps(PropsResponse propsResponse, RealmGift realmGift) {
        PropsShowData propsShowData;
        if (propsResponse.getStype() == ShowGiftsQuery.GiftAnimType.KING_GIFT.getValue() || propsResponse.getStype() == ShowGiftsQuery.GiftAnimType.LOVING_GUARDIAN.getValue()) {
            propsShowData = new PropsShowData(
                    propsResponse.getUserId(),
                    propsResponse.getFromUserNick(),
                    propsResponse.getMessage(),
                    propsResponse.getAvatarUri(),
                    realmGift.getGift(),
                    propsResponse.getNum(),
                    propsResponse.getStay(),
                    propsResponse.getAudio(),
                    propsResponse.getStype(),
                    propsResponse.getSPhoto(),
                    propsResponse.getSanimate(),
                    propsResponse.getSublimate(),
                    propsResponse.getDp(),
                    propsResponse.getSnc(),
                    propsResponse.getVip()).setCircularCount(
                    propsResponse.getCircularCount()).setHalfway(
                    propsResponse.isHalfway()).setRlist(
                    propsResponse.getRlist()).setDelay(
                    propsResponse.getDelay()).
                    setGifts(propsResponse.getPropsList()).setPrompt(propsResponse.getPrompt()).
                    setTanbata(propsResponse.getTanabata());
        } else {
            LogUtils.i("expShow exptimes=" + propsResponse.getExptimes());
            propsShowData = new PropsShowData(
                    propsResponse.getUserId(),
                    propsResponse.getFromUserNick(),
                    propsResponse.getMessage(),
                    propsResponse.getAvatarUri(),
                    realmGift.getGift(),
                    propsResponse.getNum(),
                    propsResponse.getStay(),
                    propsResponse.getAudio(),
                    propsResponse.getStype(),
                    propsResponse.getSPhoto(),
                    propsResponse.getSanimate(),
                    propsResponse.getSublimate(),
                    propsResponse.getDp(),
                    propsResponse.getSnc(),
                    propsResponse.getVip());
        }

        getMvpView().updateProps(propsShowData);
    }

    private void hidePresentRepeat() {
        if (presentDialog != null) {
            presentDialog.hideRepeat();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEventMainThread(SendGiftEvent sendGiftEvent) {
        // Shows the gift locally at once with count 0, then sends it to the owner with repeat 0
        // and no continuous index or sn.
        GiftNow giftNow = sendGiftEvent.getGiftNow();
        int vip = sendGiftEvent.getVip();
        RealmGift realmGift = giftNow.getRealmData();
        getMvpView().updateProps(new PropsShowData(
                String.valueOf(currentUser.getUserId()),
                currentUser.getNickName(),
                realmGift.getPropsText(),
                currentUser.getAvatar(),
                realmGift.getGift(),
                0,
                realmGift.getStaySecond(),
                realmGift.getAudio(),
                realmGift.getSpecialType(),
                realmGift.getSpecialPicture(),
                realmGift.getAnimateUrl(),
                realmGift.getSubAnimateUrl(),
                realmGift.getDisplayPriority(),
                null, vip));
        DataClient.present(roomOwnerId, realmGift.getId(), roomId, 0, null, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("UnusedParameters")
    public void onEventMainThread(UserBetCountEvent userBetCountEvent) {
        // Stored so the next present dialog opened can show the current bet count.
        userBetCount = userBetCountEvent.getUserBetCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("UnusedParameters")
    public void onEventMainThread(UpdatePrivateLiveSettingEvent updatePrivateLiveSettingEvent) {
        // Later enterLiveRoom calls, including reconnects, send this new password.
        privateLivePassword = updatePrivateLiveSettingEvent.getPassword();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("UnusedParameters")
    public void onEventMainThread(SuccessPayEvent successPayEvent) {
        // Re-reads the cached detail, which must already be saved by the payment flow, and shows
        // its coin count.
        currentUserDetailInfo = Config.getUserDetail();
        setUserGoldNum(currentUserDetailInfo.getUserAccount().getGameCoinCurrNum());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("UnusedParameters")
    public void onEventMainThread(PreGoPayDimEvent payDimEvent) {
        getMvpView().goPayDimond();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("UnusedParameters")
    public void onEventMainThread(PreGoPayCoinEvent payCoinEvent) {
        // Recharge flag 1 opens the recharge dialog; otherwise the stored failure description is
        // shown, with a built-in fallback text when it is empty.
        if (DefaultValuePreferences.getInstance(getMvpView().getContext()).getPrefsKeyRechargeFlag() == 1) {
            gotoRechargeDialog();
        } else {
            String desc = DefaultValuePreferences.getInstance(getMvpView().getContext()).getPrefsKeyRechargeFailDesc();
            if (TextUtils.isEmpty(desc)) {
                desc = "平台暂时关闭了充值功能，请关注小喇叭玩家间交易信息";
            }
            Toast.showLongToast(desc);
        }
    }


    private void gotoRechargeDialog() {

        // The dialog is seeded with the coin count last set through setUserGoldNum.
        new RechargeCenterDialog.Builder(getMvpView().getContext())
                .setCoinNum(userGameCoinCurrNum)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopenTerrEvent event) {
        // A response with roomTopHandsel 1 uses the dedicated join or rise banner. Otherwise it is
        // added to rankTopUpList and the whole list is animated for JOIN and UP; other join types
        // are kept in the list but not shown now.
        TopenTerrResponse topOpenResponse = event.getTopenTerrResponse();
        if (topOpenResponse.getRoomTopHandsel() == 1) {
            if (topOpenResponse.getRankJoinType() == TopenTerrResponse.RankJoinType.JOIN) {
                if (getMvpView() != null) {
                    getMvpView().showRankTopJoinRoom(topOpenResponse);
                }
            } else if (topOpenResponse.getRankJoinType() == TopenTerrResponse.RankJoinType.UP) {
                if (getMvpView() != null) {
                    getMvpView().showRankTopUp(topOpenResponse);
                }
            }
        } else {
            rankTopUpList.add(topOpenResponse);
            if (topOpenResponse.getRankJoinType() == TopenTerrResponse.RankJoinType.JOIN) {
                if (getMvpView() != null) {
                    getMvpView().showRankAnim(rankTopUpList);
                }
            } else if (topOpenResponse.getRankJoinType() == TopenTerrResponse.RankJoinType.UP) {
                if (getMvpView() != null) {
                    getMvpView().showRankAnim(rankTopUpList);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OtherUpGradeEvent otherUpGradeEvent) {
        // Responses without data are dropped; others play the upgrade animation.
        OtherUpGradeResponse otherUpGradeResponse = otherUpGradeEvent.getOtherUpGradeResponse();
        if (otherUpGradeResponse != null) {
            getMvpView().showUpGradeAnim(otherUpGradeResponse);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RankRiseNoticeEvent event) {
        // This class has a second RankRiseNoticeEvent subscriber with an empty body; EventBus
        // delivers to both.
        rankTopUpList.add(event.getRankRiseNoticeResponse());
        getMvpView().showRankAnim(rankTopUpList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoublePresentEvent doublePresentEvent) {
        // An open present dialog is updated immediately; expNum keeps the value for the next
        // dialog.
        if (presentDialog != null && presentDialog.isShowing()) {
            presentDialog.setDoubleState(doublePresentEvent.getDoubleExp(), false);
        }
        expNum = doublePresentEvent.getDoubleExp();
    }

    /**
     * Builds a new settings dialog unless one is showing. Its callbacks post screen changes, fold
     * the game, open history or post a visibility change.
     */
    public void showSettingDialog(int currentGameId) {
        if (liveSettingDialog == null || !liveSettingDialog.isShowing()) {
            liveSettingDialog = new LiveSettingDialog(getMvpView().getContext(), screenState, isGameFold, getMvpView().getIsSurfaceVisible(), getMvpView().getLiveState(), currentGameId);
            liveSettingDialog.setOnLiveSettigListener(new LiveSettingDialog.OnLiveSettigListener() {
                @Override
                public void onChangeScreen() {
                    // Posts the state as it is now; screenState flips only when
                    // LiveScreenChangeCallbackEvent comes back.
                    EventBus.getDefault().post(new HundredChangeScreenEvent(screenState));
                }

                @Override
                public void onFoldGame() {
                    foldGame();
                }

                @Override
                public void onHistoryRecord() {
                    showHistoryRecord();
                }

                @Override
                public void onCloseLive() {
                    EventBus.getDefault().post(new LiveVisibilityChangeEvent());
                }
            });
            liveSettingDialog.show();
        }
    }

    public void postHistoryDataEvent() {
        EventBus.getDefault().post(new HundredHistoryEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveScreenChangeCallbackEvent changeCallbackEvent) {
        // Each callback toggles between FULL and SMALL, so one callback must arrive per actual
        // screen change.
        if (screenState == ScreenState.FULL) {
            screenState = ScreenState.SMALL;
        } else {
            screenState = ScreenState.FULL;
        }
    }

    public void showFirstChargeDialog() {
        // The instance is reused and its data reset before every show; the data can be null after
        // showFirstChargeExtraDialog has consumed it.
        if (liveFirstChargeDialog == null || !liveFirstChargeDialog.isShowing()) {
            if (liveFirstChargeDialog == null) {
                liveFirstChargeDialog = new LiveFirstChargeDialog(getMvpView().getContext());
            }
            liveFirstChargeDialog.setDialogData(mCmsRechargeInfo);
            liveFirstChargeDialog.show();
        }
    }

    public void showRewardRateDialog() {
        if (liveRewardRateDialog == null || !liveRewardRateDialog.isShowing()) {
            // Long.valueOf needs a numeric roomId. Errors are ignored, so a failed request shows
            // nothing.
            DataClient.getPlayerRewardRateInfo(
                    Long.valueOf(roomId),
                    roomOwnerId,
                    this::onRewardRateLoaded,
                    (DataClient.Code code, String errorMsg, PlayerRewardRateResponse response) -> {

                    }
            );
        }
    }

    final void onRewardRateLoaded(PlayerRewardRateResponse playerRewardRateResponse) {
        // A null response shows nothing; otherwise one reused dialog is filled and shown.
        if (playerRewardRateResponse != null) {
            if (liveRewardRateDialog == null) {
                liveRewardRateDialog = new LiveRewardRateDialog(getMvpView().getContext());
            }
            liveRewardRateDialog.showData(playerRewardRateResponse);
            liveRewardRateDialog.show();
        }
    }

    public void showScrollHideGameUIDialog() {
        // The listener is set on each show and turns a checked box into a folded game and an
        // unchecked box into an unfolded one.
        if (liveScrollHideGameUIDialog == null || !liveScrollHideGameUIDialog.isShowing()) {
            if (liveScrollHideGameUIDialog == null) {
                liveScrollHideGameUIDialog = new LiveScrollHideGameUIDialog(getMvpView().getContext());
            }
            liveScrollHideGameUIDialog.setOnLiveScrollHideUIListener(this::onScrollHideGameUiChanged);
            liveScrollHideGameUIDialog.show();
        }
    }

    final void onScrollHideGameUiChanged(boolean isCheck) {
        // foldGame acts as a toggle, so it is called only when the view's reported fold state
        // differs from the wanted one.
        if (isCheck) {
            if (!isGameFold()) {
                foldGame();
            }
        } else {
            if (isGameFold()) {
                foldGame();
            }
        }
    }

    public void showHistoryRecord() {
        // On success showHistoryRecordDialog opens the list; errors are ignored.
        DataClient.getGameHistoryRecrod(
                roomId,
                this::showHistoryRecordDialog,
                LiveFragmentPresenter::ignoreHistoryRecordError
        );
    }

    final void showHistoryRecordDialog(List<GameHistoryRecordResponse> gameHistoryRecordResponses) {
        if (mLiveHistoryRecordDialog == null || !mLiveHistoryRecordDialog.isShowing()) {
            // A failure while building the dialog is only printed, leaving no dialog shown.
            try {
                mLiveHistoryRecordDialog = new LiveHistoryRecordDialog.Builder(getMvpView().getContext())
                        .setContent(getList(gameHistoryRecordResponses)).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static void ignoreHistoryRecordError(DataClient.Code code, String errorMsg, List<GameHistoryRecordResponse> response) {
    }

    /**
     * Copies records into a new list, marking only the first as selected; a null or empty input
     * gives an empty list. The records themselves are changed in place.
     */
    private List<GameHistoryRecordResponse> getList(List<GameHistoryRecordResponse> lists) {
        List<GameHistoryRecordResponse> historyRecordResponses = new ArrayList<>();
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                GameHistoryRecordResponse recordResponse = lists.get(i);
                if (i == 0) {
                    recordResponse.setSelect(true);
                    historyRecordResponses.add(recordResponse);
                } else {
                    recordResponse.setSelect(false);
                    historyRecordResponses.add(recordResponse);
                }
            }
        }

        return historyRecordResponses;
    }

    public void showFirstChargeExtraDialog() {
        // The recharge info is consumed even when the extra amount is 0, so the extra dialog can
        // appear at most once per info. A positive amount shows it and hides it 3 seconds later
        // through the field handler.
        if (mCmsRechargeInfo != null) {
            long extra = mCmsRechargeInfo.getExtra();
            mCmsRechargeInfo = null;
            if (extra > 0) {
                if (liveFirstChargeExtraCoinDialog == null || !liveFirstChargeExtraCoinDialog.isShowing()) {
                    if (liveFirstChargeExtraCoinDialog == null) {
                        liveFirstChargeExtraCoinDialog = new LiveFirstChargeExtraCoinDialog(getMvpView().getContext());
                    }
                    liveFirstChargeExtraCoinDialog.setDialogData(extra);
                    liveFirstChargeExtraCoinDialog.show();
                    handler.postDelayed(this::dismissExtraCoinDialog, 3000);
                }
            }
        }
    }

    final void dismissExtraCoinDialog() {
        // Runs from the delayed post, so it checks that the dialog still shows before dismissing.
        if (liveFirstChargeExtraCoinDialog != null && liveFirstChargeExtraCoinDialog.isShowing()) {
            liveFirstChargeExtraCoinDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatPayEvent wechartPayEvent) {
        // Buy type 0 treats code 0 as success and 100 as withdrawal success; any other code shows
        // payment failure.
        if (wechartPayEvent.getBuyType() == 0) {
            switch (wechartPayEvent.getErrorCode()) {
                case 0:
                    // Success closes the first-charge dialog, shows the extra-coin dialog once,
                    // hides the first-charge entry and shows a toast.
                    if (liveFirstChargeDialog != null && liveFirstChargeDialog.isShowing()) {
                        liveFirstChargeDialog.dismiss();
                    }
                    if (getMvpView() != null) {
                        showFirstChargeExtraDialog();
                        getMvpView().firstChargeViewVisibility(null);
                        Toast.makeText(getMvpView().getContext(), R.string.payment_success, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 100:
                    if (getMvpView() != null) {
                        Toast.makeText(getMvpView().getContext(), R.string.withdraw_success, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    if (getMvpView() != null) {
                        Toast.makeText(getMvpView().getContext(), R.string.payment_failed, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } else if (wechartPayEvent.getBuyType() == 1) {
            // Buy type 1 treats 9000 as success; 6001 shows the user-cancel text and any other
            // code payment failure.
            switch (wechartPayEvent.getErrorCode()) {
                case 9000:
                    if (liveFirstChargeDialog != null && liveFirstChargeDialog.isShowing()) {
                        liveFirstChargeDialog.dismiss();
                    }
                    if (getMvpView() != null) {
                        showFirstChargeExtraDialog();
                        getMvpView().firstChargeViewVisibility(null);
                        Toast.makeText(getMvpView().getContext(), R.string.payment_success, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    if (getMvpView() != null) {
                        String result = "";
                        if (wechartPayEvent.getErrorCode() == 6001) {
                            result = getMvpView().getContext().getString(R.string.user_cancel);
                        } else {
                            result = getMvpView().getContext().getString(R.string.payment_failed);
                        }
                        Toast.makeText(getMvpView().getContext(), result, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Opens a fresh gift dialog seeded with coins, cached gifts, banner, bet count, grade, score
     * and star level. Its listeners send gifts through the history or live endpoint and animate
     * ordinary live gifts locally. currentUserDetailInfo must already be loaded.
     */
    public void showGiftDialog(RedPacketView redPacketView) {
        if (getMvpView() != null) {

            getMvpView().foldViewPopup();
            //事件上传-礼物键盘
            EventUtils.getInstance().setClickGiftKeyBoardButtonInRoom(getMvpView().getContext());
            if (presentDialog != null && presentDialog.isShowing()) {
                presentDialog.dismiss();
            }

            // Without a game view there is no bet to count, so a stale count is cleared.
            if (liveGameBaseView == null) {
                userBetCount = 0;
            }


            PresentDialog.Builder builder = new PresentDialog.Builder(getMvpView().getContext());
            builder.setCancelable(true);
            builder.setRedPacketView(redPacketView);
            builder.setRealmGifts(realmProps);
            builder.setHasActivity(hasActivity);
            builder.setPropsBanner(propsBanner);
            builder.setUserGameGoldNum(userGameCoinCurrNum);
            builder.setRoomId(roomId);
            builder.setUserBetCount(userBetCount);
            builder.setCanSendRedPacket(canSendRedPacket);
            builder.setRoomOwnerId(roomOwnerId);
            builder.setGrade(currentUserDetailInfo.getUserBasicInfo().getGrade());
            builder.setScore(currentUserDetailInfo.getUserAccount().getScore());
            builder.setDoublePresentUpgradeProgressState(expNum);

            // When a repeat run ends the server is told the gift id and final repeat count.
            builder.setOnRepeatEndListener((giftId, repeatNum)
                    -> DataClient.repeatPresentEnd(giftId, roomId, repeatNum));

            builder.setOnPresentClickListener((selectedGift, repeatNum, sn) -> {
                        if (isHisRoom) {
                            // History rooms send through their own endpoint; success and
                            // error-with-response both refresh the account and go through
                            // setPropsSuccessData.
                            DataClient.presentHisLiveGift(roomId,
                                    roomOwnerId,
                                    selectedGift.getId(),
                                    repeatNum,
                                    getPropsContinuousPosIndex(repeatNum),
                                    (propsResponse -> {
                                        if (getMvpView() != null) {
                                            queryLiveCount();//刷新人数
                                            setPropsSuccessData(propsResponse);

                                            //上传 送出单个礼物成功
                                            EventUtils.getInstance().setSendGiftSuccessInRoom(getMvpView().getContext(), selectedGift.getName());

                                        }
                                    })
                                    , ((code, error, response) -> {
                                        if (response != null) {
                                            queryLiveCount();//刷新人数
                                            setPropsSuccessData(response);
                                        }
                                    }));

                        } else {
                            // sn is sent only when above 1; the continuous index may be null when
                            // the table gives no match.
                            DataClient.present(roomOwnerId, selectedGift.getId(), roomId, repeatNum, getPropsContinuousPosIndex(repeatNum), sn > 1 ? Integer.valueOf(sn) : null);
                            // Box-named gifts and the three special types are not animated
                            // locally; the server answer or box events show them.
                            if (selectedGift.getName().contains("宝箱")
                                    || selectedGift.getSpecialType() == ShowGiftsQuery.GiftAnimType.KING_GIFT.getValue()
                                    || selectedGift.getSpecialType() == ShowGiftsQuery.GiftAnimType.LOVING_GUARDIAN.getValue()
                                    || selectedGift.getSpecialType() == ShowGiftsQuery.GiftAnimType.MUSIC_BOX.getValue()) {
                                return;
                            }

                            String roomMsg = null;
                            // The extra room message is added only when sn is above 5 and the
                            // gift's special type is 3 or 7.
                            if (sn > 5) {
                                if (selectedGift.getSpecialType() == 3 || selectedGift.getSpecialType() == 7) {
                                    roomMsg = "送出了" + sn + "辆" + selectedGift.getName();
                                }
                            }

                            if (getMvpView() != null) {
                                getMvpView().updateProps(new PropsShowData(String.valueOf(currentUser.getUserId()), currentUser.getNickName(), selectedGift.getPropsText(), currentUser.getAvatar(),
                                        selectedGift,
                                        repeatNum, selectedGift.getStaySecond(), selectedGift.getAudio(), selectedGift.getSpecialType(), selectedGift.getSpecialPicture(),
                                        selectedGift.getAnimateUrl(), selectedGift.getSubAnimateUrl(), selectedGift.getDisplayPriority(), roomMsg, currentUser.getVip())
                                        .setExptimes(exptimes)
                                        .setCount(selectedGift.getBlueDiamond())
                                );
                            }

                        }

                    }
            );

            // Coin shortage reported by the dialog opens the activity's shortage alert if the view
            // is attached.
            builder.setOnUserCoinShoatListener(() -> {
                if (getMvpView() != null) {
                    ((LiveActivity) getMvpView().getContext()).showCoinShoatAlert();
                }

            });

            // The dialog resets the double-present star level to 1 through this callback.
            builder.setOnDoubleStateChange(() -> expNum = 1);


            presentDialog = builder.show();

        }
    }

    //=================== draw guess=====================//

    /**
     * 踢人
     *
     * @param preKickViewerEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PreKickViewerEvent preKickViewerEvent) {
        // Sends a seat kick for the clicked viewer in this room.
        DataClient.kickSeatViewer(preKickViewerEvent.getViewerData().getUserId(), roomId);
    }

    /**
     * 玩家主动开始游戏
     *
     * @param playerStartGameEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerStartGame(PlayerStartGameEvent playerStartGameEvent) {
        // The request comes from the event without a room; this room id is filled in before
        // sending.
        EnterGameRequest enterGameRequest = playerStartGameEvent.getEnterGameRequest();
        enterGameRequest.setRoomId(roomId);
        DataClient.enterGame(enterGameRequest);
    }

    /**
     * Sends the draw-guess enter request with zero count and limit fields, shows the drawing view
     * and marks the round as draw guess with the event's game id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerStartDrawGuessGame(PlayerStartDrawGuessGameEvent playerStartDrawGuessGameEvent) {
        //开始游戏（次数，限时）
        DataClient.enterGame(new EnterGameRequest(roomId, playerStartDrawGuessGameEvent.getGameId(), 0, 0, 0, false));
        //如果是选择题材后发出消息则显示你画我猜界面
        getMvpView().showDrawGuessGameState(playerStartDrawGuessGameEvent, roomId);
        isDrawGuess = true;
        currentGameId = playerStartDrawGuessGameEvent.getGameId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawGuessPostImageGame(DrawGuessPostImageEvent drawGuessPostImageEvent) {
        // Only viewers show the posted drawing; the drawer already sees it.
        if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {

            LogUtils.e("draw Guess onDrawGuessPostImageGame:" + drawGuessPostImageEvent.getDrawGuessPostImageResponse().getImageUrl());
            //显示玩家画出来的东西
            getMvpView().viewerShowDrawGuessImage(drawGuessPostImageEvent, roomId);
            isDrawGuess = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExcerptEvent(ExcerptEvent excerptEvent) {
        // Strokes are ignored unless a round is running, and only draw-guess excerpts are drawn.
        if (excerptEvent == null || excerptEvent.getExcerptResponse() == null || !isGameRun)
            return;
        ExcerptResponse excerptResponse = excerptEvent.getExcerptResponse();
        switch (ExcerptType.valueOfCode(excerptResponse.getExcerptType())) {
            case DRAW_GUESS:
                getMvpView().addViewerDrawGuessPoints(excerptResponse.getDrawGuessPoints(), roomId);
                break;
            default:
                break;
        }
    }

    private void showRunningDrawGuessGame(String imageUri, long duudleTime) {

        // Viewers only: shows the running drawing with its remaining doodle time when room info
        // arrives mid-round.
        if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {

            LogUtils.e("draw Guess showRunningDrawGuessGame:" + imageUri);
            //显示玩家画出来的东西
            getMvpView().showRunningDrawGuessGame(imageUri, roomId, duudleTime);
            isDrawGuess = true;
        }
    }

    /**
     * 公布答案
     *
     * @param publicAnswerEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublicAnswerEvent(PublicAnswerEvent publicAnswerEvent) {
        // Viewers see the answer; any other role ends its drawing.
        if (userLiveCharacterType == UserLiveCharacterType.VIEWER)
            getMvpView().viewerShowDrawGuessAnswer(publicAnswerEvent);
        else getMvpView().playerDrawGuessEnd();
    }

    /**
     * 排名上升通知，不做处理
     *
     * @param rankRiseNotticeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublicAnswerEvent(RankRiseNoticeEvent rankRiseNotticeEvent) {
    }

    /**
     * 你画我猜时间重置
     *
     * @param drawGuessResetTimeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawGuessResetTimeEvent(DrawGuessResetTimeEvent drawGuessResetTimeEvent) {
        // Passes the reset event to the view so the countdown restarts.
        getMvpView().resetDrawGuessTime(drawGuessResetTimeEvent);
    }

    /**
     * 公布答案
     */
    public void publicAnswer() {
        // Asks the server to reveal the answer; viewers receive it as PublicAnswerEvent.
        DataClient.publicDrawGuessAnswer(roomId);
    }

    public void resetTimer() {
        DataClient.resetDrawGuessTime(roomId);
    }

    /**
     * Reopens the subject picker; cancelling it stops the game on the server.
     */
    public void replayDrawGuess() {
        //重新打开选择题材窗口

        new DrawGuessSelectSubjectDialog.Builder(getMvpView().getContext(), GameType.DRAW_GUESS.getCode())
                .setRoomId(roomId)
                .setOnCancelListener(dialog -> {
                    DataClient.stopGame(roomId);
                }).create().show();
    }

    /**
     * 买线索
     */
    public void buyClue() {

        // The clue result comes back as a server event.
        DataClient.drawGuessBuyClue(roomId);
    }

    public void onDrawPointLoop(List<DrawGuessPoint> currentDrawGuessPointsArray) {
        // Sends the current batch of points; viewers receive them as ExcerptEvent.
        DataClient.postDrawGuessPoint(roomId, currentDrawGuessPointsArray);
    }

    public void onDrawGuessFinish(Bitmap contentBitmap) {

        // The PNG is written at quality 100 under a millisecond timestamp name. subscribeOn
        // applies to the source wherever it sits in the chain, so saving runs on the io scheduler
        // and callbacks run on the main thread. A failure is reported as a toast; the saved file
        // goes to DrawGuessUploadSubscriber, which uploads it and posts its address to the room.
        Observable.from(FileUtils.saveBitmapToFileOnIo(contentBitmap, FileUtils.FILE_CACHE_DIR, System.currentTimeMillis() + ".png", 100, Bitmap.CompressFormat.PNG))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        android.widget.Toast.makeText(getMvpView().getContext(), "图片保存失败", android.widget.Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(File file) {
                        new DrawGuessUploadSubscriber(LiveFragmentPresenter.this).onNext(file.getPath());
                    }
                });

    }

    /**
     * Confirms before stopping. For draw guess, confirming also tears the round down locally at
     * once; other games wait for StopGameEvent or GameEndEvent from the server.
     */
    public void stopGame() {
        dismissDialog(alertDialog);
        if (isDrawGuess) {
            alertDialog = new AlertDialog.Builder(getMvpView().getContext())
                    .setCancelable(true)
                    .setTitle(getMvpView().getContext().getString(R.string.close_game_title))
                    .setMessage(getMvpView().getContext().getString(R.string.close_draw_guess_game_message))
                    .setPositiveButton(getMvpView().getContext().getString(R.string.confirm), (dialog, which) -> {
                        DataClient.stopGame(roomId);
                        stopDrawGuessGame();
                        alertDialog.dismiss();
                    })
                    .setNegativeButton(getMvpView().getContext().getString(R.string.cancel), (dialog, which) -> alertDialog.dismiss())
                    .show();
        } else {
            alertDialog = new AlertDialog.Builder(getMvpView().getContext())
                    .setCancelable(true)
                    .setTitle(getMvpView().getContext().getString(R.string.close_game_title))
                    .setMessage(getMvpView().getContext().getString(R.string.close_game_message))
                    .setPositiveButton(getMvpView().getContext().getString(R.string.confirm), (dialog, which) -> {
                        DataClient.stopGame(roomId);
                        alertDialog.dismiss();
                    })
                    .setNegativeButton(getMvpView().getContext().getString(R.string.cancel), (dialog, which) -> alertDialog.dismiss())
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerStopGame(PlayerStopGameEvent playerStopGameEvent) {
        // Sends the stop request; the local teardown happens when the end event returns.
        DataClient.stopGame(roomId);
    }

    private void updatePlayerBetData() {
        // Only PLAYER shows the start-button state.
        switch (userLiveCharacterType) {
            case PLAYER:
                setPlayerGameState();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void betResponse(BetResponseEvent betResponseEvent) {
        // Merges one user's bet into betInfoMap for the current game type, then lets PLAYER
        // re-evaluate whether everyone has bet.
        BetDataUtils.parserBetDataToMap(GameType.valueOfFromCode(currentGameId),
                betResponseEvent.getBetResponse().getFromUserId(), betResponseEvent.getBetResponse().getBetInfo(),
                betInfoMap);
        switch (userLiveCharacterType) {
            case PLAYER:
                setPlayerGameState();
                break;
            default:
                break;
        }
    }

    /**
     * While no round runs it sets the PLAYER start state. Texas hold'em is left alone and flappy
     * bird always shows SHOW. Other games show SHOW once every seated user has bet, else WAIT_BET,
     * since isGameRun is false in this branch.
     */
    private void setPlayerGameState() {
        if (!isGameRun) {
            GameType gameType = GameType.valueOfFromCode(currentGameId);
            if (gameType != GameType.TEXAS_HOLDEM) {
                if (gameType == GameType.FLAPPY_BIRD) {
                    getMvpView().showGameState(GameState.SHOW, gameType);
                } else {
                    boolean isUserreSponse = BetDataUtils.isAllUserBet(gameType, betInfoMap, seatUserList);
                    if (isUserreSponse) {
                        getMvpView().showGameState(GameState.SHOW, gameType);
                    } else {
                        getMvpView().showGameState(isGameRun ? GameState.RUNNING : GameState.WAIT_BET, gameType);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameCoinDescResult(GameResultCoinDescEvent gameResultCoinDescEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent gameResultEvent) {
        // A finished round leaves no bets behind.
        clearBetData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(RussianStartEvent event) {
        // Plays the roulette animation with its description only for a started event and an
        // attached view.
        if (event != null && event.isStart() && getMvpView() != null) {
            getMvpView().showRussianAnim(event.getDesc());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameAnimEndResult(GameResultAnimationEndEvent gameResultEvent) {

        // The round is marked finished once the result animation ends.
        isGameRun = false;
        GameResultResponse gameResultResponse = gameResultEvent.getGameResultResponse();
        switch (GameType.valueOfFromCode(currentGameId)) {
            case DICE:
            case RUSSIAN_ROULETTE:
                // For dice and roulette, a three-character result description with an entry for
                // the current user adds that delta to the cached coins and saves them. Example:
                // 1000 coins and -200 give 800. Without a cached detail the live account is
                // queried instead.
                if (!TextUtils.isEmpty(gameResultResponse.getDesc()) && gameResultResponse.getDesc().length() == 3 //表示俄罗斯轮盘结束了
                ) {
                    if (getMvpView() != null) {

                        Map<Integer, Integer> coinsMap = gameResultResponse.getCoinsMap();
                        if (coinsMap.get(currentUser.getUserId()) != null) {
                            currentUserDetailInfo = Config.getUserDetail();
                            if (currentUserDetailInfo == null) {
                                DataClient.queryLiveAccount(roomId);
                                return;
                            }
                            currentUserDetailInfo.getUserAccount().setGameCoinCurrNum(currentUserDetailInfo.getUserAccount().getGameCoinCurrNum() + coinsMap.get(currentUser.getUserId()));
                            Config.saveUserDetail(currentUserDetailInfo);
                            if (getMvpView() != null) {
                                setUserGoldNum(currentUserDetailInfo.getUserAccount().getGameCoinCurrNum());
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 重置
     */
    private void resetGameState() {
        // Marks no round running and clears bets, leaving the game view in place.
        isGameRun = false;
        clearBetData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameStart(EnterGameEvent event) {
        // Reacts to the server's enter-game answer by game type. Seat games clear bets and add the
        // game view unless coins are short; DRAW_GUESS only starts the viewer's drawing view;
        // other types are ignored.
        switch (GameType.valueOfFromCode(event.getEnterGameResponse().getGameId())) {
            case BLACK_JACK:
            case BAIJIALE:
                // Banker games take the owner's coins and show the history button, then continue
                // into the common handling.
                if (getMvpView() != null) {
                    ownerGameCoinNum = event.getEnterGameResponse().getOwnerGameCoinNum();
                    getMvpView().setDiceHistoryVisibility(View.VISIBLE, event.getEnterGameResponse().getGameId());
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
                    // Coin shortage shows a toast and keeps the current game id and view.
                    case ENTER_GAME_COIN_SHOAT:
                        Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getResources().getString(R.string.game_start_dim_shot_des),android.widget.Toast.LENGTH_SHORT);
                        break;
                    default:
                        currentGameId = event.getEnterGameResponse().getGameId();
                        // This path replaces liveGameBaseView without checking whether one already
                        // exists, unlike initGame.
                        liveGameBaseView = getMvpView().addLiveGameView(roomId, userLiveCharacterType,roomOwnerId,roomOwnerNickName,roomOwnerAvatar, event.getEnterGameResponse(),isPrivateLive);
                        switch (userLiveCharacterType) {
                            case PLAYER:
                                // Initial PLAYER state: Texas hold'em starts at SHOW, hundred bull
                                // at RUNNING, the other listed games at WAIT_BET.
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
            // Passes the current user's grade with the progress so the view can show the level
            // bar.
            getMvpView().showUpdateProgress(event, currentUser.getGrade());
        }
    }

    /**
     * 开宝箱效果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openBox(OpenBoxEvent event) {
        if (getMvpView() != null) {
            // Plays the box-open effect when a view is attached.
            getMvpView().openBox(event.getBoxResponse());
        }
    }

    /**
     * 开宝箱道具动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBoxItem(OpenBoxItemEvent event) {
        if (getMvpView() != null) {
            // Each item from an opened box is animated as a gift from the current user.
            getMvpView().updateProps(new PropsShowData(String.valueOf(currentUser.getUserId()),
                    currentUser.getNickName(), event.entity.propsText, currentUser.getAvatar(), event.entity.getGiftNow(),
                    event.num, event.entity.staySecond, event.entity.audio, event.entity.specialType, event.entity.specialPicture,
                    event.entity.animateUrl, event.entity.subAnimateUrl,event.entity.displayPriority,null,currentUser.getVip()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewerAvatarClick(ClickLiveUserAvatarEvent clickLiveUserAvatarEvent) {
        // Opens the user dialog for a clicked viewer avatar. PLAYER gets the seat-user variant
        // when that viewer is seated; viewers always get the plain variant. The disabled-chat
        // state comes from disableUserList.
        LiveViewerListAdapter.ViewerData viewerData = clickLiveUserAvatarEvent.getViewerData();
        dismissDialog(customUserOperationDialog);
        switch (userLiveCharacterType) {
            case PLAYER:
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
            // No room path means a plain user dialog; otherwise a confirmation leads to the
            // king-gift room activity.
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
        // Opens chat with the room owner.
        getMvpView().moveToChatFragment(liveUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemoveFragmentEvent removeFragmentEvent) {
        getMvpView().removeShareFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MoveToFollowsEvent moveToFollowsEvent) {
        // Opens the follows list for the owner.
        getMvpView().moveToFollowsFragment(liveUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareEvent shareEvent){
        // Shares the room with the owner's data.
        getMvpView().shareLive(liveUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareLiveEvent shareLiveEvent) {
        String imagePath = shareLiveEvent.getImagePath();
        String content = shareLiveEvent.getContent();
        ShareLiveEvent.ShareType shareType = shareLiveEvent.getType();
        // The link parameters carry room id, owner id and nickname; the nickname is appended as
        // is.
        String linkUrl = new StringBuffer("rid=").append(roomId).append("&").append("roomOwnerId=").append(roomOwnerId)
                .append("&").append("nickName=").append(roomOwnerNickName).toString();
        // GROUP shares need a positive id. USER shares use the event's User, else the cached
        // RealmUser for the id; with neither nothing is shared.
        if (shareType == ShareLiveEvent.ShareType.GROUP) {
            if(shareLiveEvent.getId() > 0) {
                getMvpView().shareToChatDetailFragment(shareLiveEvent.getId(), roomOwnerNickName, roomOwnerAvatar, linkUrl, ownerDesc, roomId, content, imagePath);
            }
        } else if(shareType == ShareLiveEvent.ShareType.USER){
            if(shareLiveEvent.getUser() != null){
                User user = shareLiveEvent.getUser();
                getMvpView().shareToChatDetailFragment(user, roomOwnerNickName, roomOwnerAvatar, linkUrl, ownerDesc, roomId, content, imagePath);
            } else if(shareLiveEvent.getId() > 0){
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
        // Opens the unfollows list for the owner.
        getMvpView().moveToUnFollowsFragment(liveUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemoveChatEvent removeChatEvent) {
        getMvpView().removeChatFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MoveToChatDetailEvent moveToChatDetailEvent) {
        // A session opens its chat detail. Without one, a share request sends the room link to the
        // user and otherwise a plain chat opens.
        SessionDetail sessionDetail = moveToChatDetailEvent.getSessionDetail();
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
        // PLAYER always gets the seat-user dialog. A viewer clicking their own seat gets the
        // seat-viewer dialog with their own avatar; clicking another seat gets the viewer dialog
        // marked as a seat click.
        dismissDialog(customUserOperationDialog);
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
        // The danmaku user id arrives as a string: it is parsed for the dialog and used unparsed
        // for the disabled-chat lookup.
        dismissDialog(customUserOperationDialog);
        try {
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
        // A placed bet needs confirmation before leaving the seat; otherwise the seat is left at
        // once.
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
        // A held mic is released first, so the mic release is requested before the leave.
        if(isMeHoldMic){
            abandonMic();
        }
        DataClient.leaveSeat(roomId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickUserFromRoomClick(KickUserFromRoomRequestEvent kickUserFromRoomRequestEvent) {
        // Sends the room kick for the requested user.
        DataClient.kickUserFromRoom(kickUserFromRoomRequestEvent.getUserId(), roomId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickUserFromSeatClick(KickSeatUserResponseEvent kickSeatUserResponseEvent) {
        // DIAMOND_BODY shows the server's description. Otherwise the kicked user sees a fixed
        // text, and the owner sees the server description for anyone else.
        if(kickSeatUserResponseEvent.getKickSeatUserResponse() != null && kickSeatUserResponseEvent.getKickSeatUserResponse().getCode() != null && kickSeatUserResponseEvent.getKickSeatUserResponse().getCode() == ResponseCode.DIAMOND_BODY) {
            if(!TextUtils.isEmpty(kickSeatUserResponseEvent.getKickSeatUserResponse().getDesc())) {
                Toast.showShortToast(kickSeatUserResponseEvent.getKickSeatUserResponse().getDesc());
            }
        } else {
            if(kickSeatUserResponseEvent.getKickSeatUserResponse() != null && kickSeatUserResponseEvent.getKickSeatUserResponse().getUserId() == currentUser.getUserId()) {
                Toast.showToast(getMvpView().getContext(),getMvpView().getContext().getString(R.string.kick_current_user_from_seat_des),android.widget.Toast.LENGTH_SHORT);
            } else {
                if(roomOwnerId == currentUser.getUserId() && kickSeatUserResponseEvent.getKickSeatUserResponse() != null && !TextUtils.isEmpty(kickSeatUserResponseEvent.getKickSeatUserResponse().getDesc())) {
                    Toast.showShortToast(kickSeatUserResponseEvent.getKickSeatUserResponse().getDesc());
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickUserFromSeatSuss(KickSeatUserSussResponseEvent kickSeatUserSussResponseEvent) {
        // Shows the server's success text when there is one.
        if (kickSeatUserSussResponseEvent.getKickSeatUserSussResponse() != null && !TextUtils.isEmpty(kickSeatUserSussResponseEvent.getKickSeatUserSussResponse().getDesc())) {
            Toast.showShortToast(kickSeatUserSussResponseEvent.getKickSeatUserSussResponse().getDesc());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportUserClick(ReportUserRequestEvent reportUserRequestEvent) {
        if(getMvpView() != null) {
            // Confirms before reporting and shows a toast once the report succeeds and the view is
            // still attached.
            new AlertDialog.Builder(getMvpView().getContext())
                    .setTitle(R.string.tips_text)
                    .setMessage(R.string.sure_to_report)
                    .setPositiveButton(R.string.sure_text, (dialog, which) -> {
                        DataClient.reportUser(reportUserRequestEvent.getUserId(), roomId, aVoid -> {
                            if (getMvpView() != null) {
                                Toast.showToast(getMvpView().getContext(), R.string.reported, android.widget.Toast.LENGTH_SHORT);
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
        // Viewers also get a toast and lose a held mic; PLAYER just tears the game down.
        gameEnd();
        switch (userLiveCharacterType) {
            case VIEWER:
                Toast.showToast(
                        getMvpView().getContext(),
                        getMvpView().getContext().getString(R.string.live_owner_stop_game_des),
                        android.widget.Toast.LENGTH_SHORT
                );
                if (isMeHoldMic) {
                    resetAbandonMicData();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameStop(GameEndEvent gameEndEvent) {
        // Server end of game: same teardown as a stop, without the viewer toast.
        gameEnd();
    }

    /**
     * Removes every trace of the current game. The hundred-bull EXIT event is posted before
     * currentGameId is reset, since the check depends on it; PLAYER also stops the background
     * music. stopDrawGuessGame then runs as well, so view gameEnd is called twice.
     */
    private void gameEnd() {
        if (currentGameId == GameType.HUNDRED_BULL.getCode()) {
            EventBus.getDefault().post(new InitHundredScreenEvent(GameAction.EXIT, 1));
        }
        isGameRun = false;
        currentGameId = -1;
        seatUserList.clear();
        userShowSeatStatus = View.GONE;
        clearBetData();
        getMvpView().gameEnd(userLiveCharacterType == UserLiveCharacterType.PLAYER);
        getMvpView().removeLiveGameView();
        if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
            EventBus.getDefault().post(new StopGameBackgroundMusicEvent());
        }
        liveGameBaseView = null;
        stopDrawGuessGame();
    }


    /**
     * Clears draw-guess flags, ends and removes the drawing view, and resets the action bar with
     * the game id already set to -1.
     */
    private void stopDrawGuessGame() {
        isDrawGuess = false;
        isGameRun = false;
        currentGameId = -1;
        getMvpView().gameEnd(userLiveCharacterType == UserLiveCharacterType.PLAYER);
        getMvpView().removeDrawGuessGameView();
        liveGameBaseView = null;
        getMvpView().resetLiveActionView(true, userLiveCharacterType, currentGameId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void holdMicFail(HoldMicEvent holdMicEvent) {
        // Only HOLD_MIC_FAIL is handled: the local mic state is reset and the view shows the mic
        // as not held.
        switch (holdMicEvent.getHoldMicResponse().getCode()) {
            case HOLD_MIC_FAIL:
                isMeHoldMic = false;
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.hold_mic_fail), android.widget.Toast.LENGTH_SHORT);
                resetAbandonMicData();
                getMvpView().preHoldMic(false, isMeHoldMic);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreDisableUserPubMessageEvent(DisableUserPubMessageEvent disableUserPubMessageEvent) {
        // Enables or disables chat depending on whether the local list already holds the user; the
        // list itself changes only when the server replies.
        if (disableUserList.contains(String.valueOf(disableUserPubMessageEvent.getUserId()))) {
            DataClient.enableViewerPubMessage(disableUserPubMessageEvent.getUserId(), roomId);
        } else {
            DataClient.disableViewerPubMessage(disableUserPubMessageEvent.getUserId(), roomId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPubMessageStateChangeEvent(ChangeLiveViewerPubMessageStateEvent event) {
        // A disable reply adds the user to the list only on OK and shows the matching toast. An
        // enable reply removes the user whatever its code.
        if (event.isDisable()) {
            switch (event.getChangeLiveViewerPubMessageStateResponse().getCode()) {
                case OK:
                    if (event.getChangeLiveViewerPubMessageStateResponse() != null) {
                        disableUserList.add(String.valueOf(event.getChangeLiveViewerPubMessageStateResponse().getUserId()));
                        if (!TextUtils.isEmpty(event.getChangeLiveViewerPubMessageStateResponse().getDesc())) {
                            Toast.showShortToast(event.getChangeLiveViewerPubMessageStateResponse().getDesc());
                        } else {
                            Toast.showShortToast(R.string.disable_pub_message_success);
                        }
                    }
                    break;
                case DIAMOND_BODY:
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
            disableUserList.remove(String.valueOf(event.getChangeLiveViewerPubMessageStateResponse().getUserId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPubMessageOwnerStateChangeEvent(ChangeLiveOwnerPubMessageStateEvent event) {
        // Shows the server's description for owner chat state changes when present.
        if (event != null && event.getResponse() != null && !TextUtils.isEmpty(event.getResponse().getDesc())) {
            Toast.showShortToast(event.getResponse().getDesc());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEnterRoomEvent userEnterRoomEvent) {
        UserEnterRoomResponse userEnterRoomResponse = userEnterRoomEvent.getUserEnterRoomResponse();
        // The owner entering closes the owner-left dialog. Temporary assist is checked before
        // permanent, so a user flagged as both is registered as TEMP.
        if (userEnterRoomResponse.getFromUserId() == roomOwnerId) {
            getMvpView().dismissCloseLiveDialog();
        }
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
        // Consecutive follow notices collapse into the last entry. Example: A then B in a row
        // leave one entry showing B.
        int chatListSize = chatList.size();
        if (chatListSize <= 0 || chatList.get(chatListSize - 1).getCommentType() != LiveCommentData.CommentType.USER_FOLLOW_ANCHOR) {
            chatList.add(new LiveUserFollowAnchorData(userFollowAnchorResponse.getFromUserId(),userFollowAnchorResponse.getFromNickName(), userFollowAnchorResponse.getGrade(), userFollowAnchorResponse.getVip())
                            .setIsAssist(userFollowAnchorResponse.getIsAssist())
                            .setIsPermAssist(userFollowAnchorResponse.getIsPermAssist()));
        } else {
            LiveUserFollowAnchorData liveUserFollowAnchorData = (LiveUserFollowAnchorData) chatList.get(chatListSize - 1);
            liveUserFollowAnchorData.setUserId(userFollowAnchorResponse.getFromUserId());
            liveUserFollowAnchorData.setUserNick(userFollowAnchorResponse.getFromNickName());
            liveUserFollowAnchorData.setGrade(userFollowAnchorResponse.getGrade());
            liveUserFollowAnchorData.setVip(userFollowAnchorResponse.getVip());
            liveUserFollowAnchorData.setIsAssist(userFollowAnchorResponse.getIsAssist());
            liveUserFollowAnchorData.setIsPermAssist(userFollowAnchorResponse.getIsPermAssist());
        }
        // VIP followers also get the banner with type 2; VIP entries use type 1.
        if (userFollowAnchorResponse.getVip() == 1) {
            getMvpView().onVipJoinOrFollow(2, userFollowAnchorResponse.getFromNickName(), userFollowAnchorResponse.getAvatar());
        }
        updateChatListData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveVipEnterEvent vipEnterEvent) {
        // VIP entries show the banner with type 1.
        if (vipEnterEvent != null && vipEnterEvent.getVipEnterRoom() != null) {
            getMvpView().onVipJoinOrFollow(1, vipEnterEvent.getVipEnterRoom().getName(), vipEnterEvent.getVipEnterRoom().getAvatar());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareLiveRewardEvent shareLiveRewardEvent) {
        ShareLiveResult shareLiveResult = shareLiveRewardEvent.getShareLiveResult();
        // Reward 1 plays the coin sound. Reward 2 adds experience: 100 up to grade 5, else 150 +
        // 10 * min(grade - 5, 35). Example: grade 8 gives 180, and grade 40 or above gives the cap
        // of 500.
        if (shareLiveResult.getReward() == 1) {
            SoundHelper.getInstance().playSound(R.raw.coin_sound);
        } else if (shareLiveResult.getReward() == 2) {
            User user = UserService.getInstance().getUser();
            if (user.getGrade() > 5) {
                int reward = 150 + 10 * Math.min((user.getGrade() - 5), 35);
                EventBus.getDefault().post(new ExpProgressInLiveEvent(1, 0, reward));
            } else {
                EventBus.getDefault().post(new ExpProgressInLiveEvent(1, 0, 100));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareSuccessGetCoinEvent successGetCoinEvent) {
        // Only a result of 200 asks for the share coins, and a positive reward gets a toast;
        // Integer.valueOf needs a numeric roomId. Errors are ignored.
        if (successGetCoinEvent.getShareLiveResult() == 200) {
            DataClient.shareSuccessGetGameCoin(Integer.valueOf(roomId), shareLiveGetCoinResponse -> {
                if(shareLiveGetCoinResponse.getRewardCoins() > 0) {
                    Toast.showShortToast( "+" + shareLiveGetCoinResponse.getRewardCoins()  + "游戏币已到帐！！");
                }
            }, (code,error,response) -> {

            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserLevelUpgradeEvent userLevelUpgradeEvent) {
        // Plays the upgrade, saves the new level into the current user and cached detail,
        // recomputes red-packet permission when the grade config is cached, and broadcasts the
        // level.
        if (userLevelUpgradeEvent.getUserLevelUpgradeResponse() != null) {
            getMvpView().levelUpgrade(userLevelUpgradeEvent.getUserLevelUpgradeResponse());
            if (currentUser == null) {
                currentUser = KratosApplication.getUserData();
            }
            if (currentUser != null) {
                currentUser.setGrade(userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel());
                KratosApplication.setUserData(currentUser);
                Config.saveUser(currentUser);
            }
            UserDetailInfo userDetailInfo = Config.getUserDetail();
            if (userDetailInfo != null && userDetailInfo.getUserBasicInfo() != null) {
                int level = userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel();
                LiveGradeResponse liveGrade = Config.getLiveGrade();
                if (liveGrade != null) {
                    canSendRedPacket = level >= liveGrade.getRedenvGrade();
                }
                userDetailInfo.getUserBasicInfo().setGrade(level);
                userDetailInfo.getUserAccount().setGrade(userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel());
                Config.saveUserDetail(userDetailInfo);
            }
            EventBus.getDefault().post(new UpdateCurrentUserLevelEvent(userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel()));
            if (!TextUtils.isEmpty(userLevelUpgradeEvent.getUserLevelUpgradeResponse().getContent())) {
                Toast.showToast(getMvpView().getContext(), userLevelUpgradeEvent.getUserLevelUpgradeResponse().getContent(), android.widget.Toast.LENGTH_SHORT);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GameFragmentEvent event) {
        getMvpView().setGameFragmentState(event.isOpen());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SystemMessageEvent systemMessageEvent) {
        // Messages with an empty room id show in every room; others only in their own room.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAssist(AddAssistEvent addAssistEvent) {
        // addAssist reports whether the change concerns the current user. PLAYER sees a toast; the
        // affected viewer sees the notice dialog.
        boolean isCurrentUser = liveAssistManager.addAssist(addAssistEvent.getAddAssistResponse().getUserId(), LiveAssistManager.AssistType.TEMP);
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
        // Same pattern for removal.
        boolean isCurrentUser = liveAssistManager.removeAssist(removeAssistEvent.getRemoveAssistResponse().getUserId());
        if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
            Toast.showShortToast(R.string.remove_assist_suss);
        } else {
            if (isCurrentUser) {
                showAssistStateChangeDialog(false);
            }
        }
    }

    /**
     * The flag stays false while the dialog is rebuilt and ends true only after a removal notice,
     * which suppresses the SwitchAssistEvent popup.
     */
    private void showAssistStateChangeDialog(boolean isAddAssist) {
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
        assistStateShow = !isAddAssist;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseLiveEvent closeLiveEvent) {
        // The int room id is compared to roomId by string. A non-empty owner video URL is turned
        // into an owner-leave event with quit 1, even when the room id differs.
        if (roomId.equals(String.valueOf(closeLiveEvent.getRoomId()))) {
            getMvpView().showCloseLiveDialog();
        }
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
        // Ignores other rooms; a zero owner balance in the event keeps the stored one.
        if (roomId.equals(event.getRoomId())) {
            if (event.getOwnerGameCoinNum() != 0) {
                ownerGameCoinNum = event.getOwnerGameCoinNum();
            }
            getMvpView().setDiceHistoryVisibility(event.getVisibility(), currentGameId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFollowViewVisibility(VisibilityFollowEvent event) {
        // Only events for the room owner change the follow button; FollowOwner posts one with GONE
        // after following.
        if (event != null && event.getUserId() == roomOwnerId) {
            getMvpView().followViewVisibility(event.getVisibility());
        }
    }
    /**
     * Stop-live confirmation built by quit for PLAYER; dismissAllDialog closes it.
     */
    private AlertDialog ownerEndAlertDialog;


    public void holdMic() {
        DataClient.holdMic(roomId);
        // Message MIC_TIME_WHAT is the one resetAbandonMicData removes. Both places must use the
        // same code or a pending message outlives abandoning the mic.
        handler.sendEmptyMessageDelayed(MIC_TIME_WHAT, 100L);
        // The flag goes true before the server answers; a HOLD_MIC_FAIL reply undoes it through
        // resetAbandonMicData.
        isHoldMic = true;
    }

    /**
     * Starts the round for the current game from the start button: banker and bull games ask for a
     * deal, dice-like games ask for the result, and flappy bird may ask whether the user takes
     * part. isGameRun is set true after the switch whichever branch ran.
     */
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
                    // With no seated users, the remembered choice is applied directly. Otherwise
                    // the dialog asks; its remember box saves the choice and cancel sends nothing.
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
                            birdEnterGameDialog.dismiss();
                        }

                        @Override
                        public void doCancel() {
                            birdEnterGameDialog.dismiss();
                        }

                        @Override
                        public void doRemeber(boolean isChecked) {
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
                getMvpView().showGameState(GameState.RUNNING, GameType.HAPPY_BULL);
                break;
            default:
                break;
        }
        isGameRun = true;
    }

    private void startFlappyBird(boolean participate) {
        // Sends both the common deal request and the flappy-bird one with the same participate
        // flag, then hides the start state.
        DataClient.beginDeal(roomId, participate);
        DataClient.beginDealFlappyBird(roomId, participate);
        getMvpView().hideBlackJackGameState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onbeginBlackJackDealResponse(BeginDealResponseEvent beginDealResponseEvent) {
        // The deal answer confirms the round is running.
        isGameRun = true; //标志游戏已经开始
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlappyBirdPotEvent(FlappyBirdPotEvent event) {
        // Shows the pot amount when the view is attached.
        if (event != null && getMvpView() != null) {
            getMvpView().showFlappyBirdPot(event.getPot());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveUnSendComment(SaveCommentEvent saveCommentEvent) {
        // Kept until the next comment dialog opens.
        savedUnSendComment = saveCommentEvent.getComment();
    }


    public void abandonMic() {
        // Local state is reset before the release request, so the progress and dialog go away at
        // once.
        resetAbandonMicData();
        DataClient.abandonMic(roomId);
    }

    private void resetAbandonMicData() {
        // Cancel the pending MIC_TIME_WHAT first so nothing queued by holdMic runs after the mic
        // is released.
        handler.removeMessages(MIC_TIME_WHAT);
        if (getMvpView() != null) {
            getMvpView().hideMicTimeProgress();
        }
        isHoldMic = false;
        isMeHoldMic = false;
        // Posted even when the mic was not held, so listeners always end in the not-held state.
        EventBus.getDefault().post(new MeHoldMicStateChangeEvent(false));
        if (holdMicAlertDialog != null && holdMicAlertDialog.isShowing()) {
            holdMicAlertDialog.dismiss();
            holdMicAlertDialog = null;
        }
    }


    public void like() {
        // Counts the tap, logs it and tells the history service, then posts straight away.
        postLikeCount++;

        EventUtils.getInstance().setAudience_steaming_click_thumb(getMvpView().getContext());
        if (hisLiveDataService != null) {
            hisLiveDataService.addTouchLike();
        }
        postLike();
    }

    /**
     * Shows one like, adds one to likeNum whatever likeCount is, and passes the batch to the like
     * service for posting.
     */
    private void addLike(int likeCount, boolean isSpecial) {
        getMvpView().addLike(isSpecial);
        likeNum++;
        getMvpView().updateLikeCount(likeNum, likeSpecialNum);
        if (liveLikeDataService != null) {
            liveLikeDataService.like(likeCount);
        }
    }

    /**
     * History rooms post to the server and count the like only on success with a view attached;
     * live rooms count it locally and let the like service post it. The tap counter resets either
     * way.
     */
    private void postLike() {
        if (isHisRoom) {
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

        postLikeCount = 0;
    }

    public void showOwnerDialog() {
        // Opens the viewer dialog for the owner, with the owner id as both target and room owner.
        dismissDialog(customUserOperationDialog);
        customUserOperationDialog = new CustomUserOperationDialog.Builder(
                getMvpView().getContext(),
                CustomUserOperationDialog.Tag.VIEWER_CLICK_AVATAR,
                roomOwnerId, roomOwnerId, roomOwnerAvatar, roomId,
                liveAssistManager)
                .show();
    }


    /**
     * Follows the owner only when an owner detail is known from Realm or an earlier call;
     * otherwise nothing happens.
     */
    public void FollowOwner() {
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
                    // The callback opens its own Realm. Only an UNFOLLOW relation in the cached
                    // detail is changed to FOLLOWED, stored and broadcast; other relations just
                    // close the Realm.
                    Realm realm = Realm.getDefaultInstance();
                    RealmUserDetailInfo realmUserDetailInfo = realm.where(RealmUserDetailInfo.class)
                            .equalTo("id", roomOwnerId).findFirst();
                    switch (RelationType.codeNumOf(ownerUserDetailInfo.getRelation())) {
                        case UNFOLLOW:
                            if (realmUserDetailInfo != null) {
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
                    realm.close();
                }, null);
    }


    public void sendChat(String text) {
        // Sends the text and logs a successful comment without waiting for the server.
        DataClient.sendLiveMessage(text);
        EventUtils.getInstance().setAudience_steaming_commnet_success(getMvpView().getContext());
    }

    public void comment() {
        getMvpView().foldViewPopup();
        // An open dialog is closed and its danmaku switch made visible again before a new dialog
        // replaces it.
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
                        // Danmaku is sent for this room and closes the dialog; plain text goes
                        // through sendChat.
                        DataClient.sendDanmaku(text, roomId);
                        commentDialog.cancel();
                    }

                })
                .show();
    }

    public void fold() {
        // Toggles clear-screen mode and tells the view.
        isFoldClear = !isFoldClear;
        getMvpView().setClearScreen(isFoldClear);
    }

    public boolean isFoldClear() {
        return isFoldClear;
    }

    public void foldGame() {
        // Acts as a toggle on the view; the fold state returns through setFoldGameStatus.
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
        // Plugin shortcuts reuse the settings popup actions.
        clickLiveSettingItem(LiveSettingPopupType.SHARE_LIVE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePluginRedpocketEvent event) {
        // Red-pocket plugin opens the view's send flow when attached.
        if (getMvpView() != null) {
            getMvpView().sendPocket();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveCommentLevelRestrictionEvent event) {
        if (getMvpView() != null) {
            // Opens the restriction setting at the last confirmed minimum level.
            getMvpView().settingLiveCommentRestriction(currentLiveMinCommentLevel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeLiveCommentLevelRestrictionEvent event) {
        if (getMvpView() != null) {
            // Sends the new minimum; the reply comes back as the success event below.
            DataClient.setLiveCommentMinLevel(event.getMinLevel(), roomId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeLiveCommentLevelRestrictionSussEvent event) {
        // Only OK stores the new minimum; a positive level shows the changed text and 0 the closed
        // text.
        if (getMvpView() != null && event.getChangeLiveCommentLevelRestrictionSussResponse() != null && event.getChangeLiveCommentLevelRestrictionSussResponse().getCode() != null) {
            switch (event.getChangeLiveCommentLevelRestrictionSussResponse().getCode()) {
                case OK:
                    if (event.getChangeLiveCommentLevelRestrictionSussResponse().getMinLevel() > 0) {
                        Toast.showShortToast(R.string.change_live_min_comment_level_suss);
                    } else {
                        Toast.showShortToast(R.string.close_live_min_comment_level_suss);
                    }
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
        // Routes to the same camera flip as the settings popup.
        clickLiveSettingItem(LiveSettingPopupType.FLIP);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePluginSoundEffectEvent event) {
        // Routes to the same sound toggle as the settings popup.
        clickLiveSettingItem(LiveSettingPopupType.ASSIST_SOUND);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePluginMicMixEvent event) {
        // Routes to the same reverb toggle as the settings popup.
        clickLiveSettingItem(LiveSettingPopupType.REVERB);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePluginGameEvent event) {
        // Choosing a game closes the plugins dialog.
        dismissDialog(livePluginsDialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePluginMirrorEvent event) {
        // Closes the plugins dialog and toggles the front camera mirror, showing the new state.
        dismissDialog(livePluginsDialog);
        if (getMvpView() != null) {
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
        // A viewer accepting an invite leaves the room as if the close button were pressed.
        if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {
            quit(true);
        }
    }


    public void toShareLive(boolean shownShareChat) {
        if (getMvpView() != null) {
            // Offers the share dialog for this room, with the private flag so the dialog can
            // adjust its options.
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
        // PLAYER gets a stop-live confirmation whose buttons swap meaning when gifts are still
        // playing: then the positive button cancels and the negative one quits. A quit posts
        // QuitLiveEvent and detaches the plugins dialog. VIEWER leaves through the seat and bet
        // checks below.
        dismissDialog(alertDialog);
        switch (userLiveCharacterType) {
            case PLAYER:
                if (getMvpView() == null) {
                    break;
                }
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
                // Close button: a placed bet needs confirmation, which only leaves the seat;
                // otherwise the seat is left and QuitLiveEvent posted.
                if (isClickCloseButton) {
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

                // Other exits also check for a placed bet, then hand over to the activity's
                // preQuit.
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

    /**
     * Confirming leaves the seat only; it posts no QuitLiveEvent.
     */
    private void showBackLeaveSeatDialog() {
        dismissDialog(alertDialog);
        alertDialog = new AlertDialog.Builder(getMvpView().getContext())
                .setCancelable(true)
                .setMessage(R.string.user_pre_leave_seat_message)
                .setPositiveButton(getMvpView().getContext().getResources().getString(R.string.confirm),
                        (dialog, which) -> {
                            dialog.dismiss();
                            userLeaveSeat();
                        })
                .setNegativeButton(getMvpView().getContext().getString(R.string.cancel),
                        (dialog, which) -> {
                            dialog.dismiss();
                        }).show();
    }

    public void showGifts() {
        // On the first call cached gifts are shown and a full refresh is requested, which replaces
        // the stored gifts.
        if (realmProps == null) {
            queryGifts();
            DataClient.getAllProps(1, props -> saveGiftProps(props), null);
        }
    }

    /**
     * A null or empty answer keeps the cache. Otherwise all RealmProp rows are deleted and the new
     * ones written in one transaction, so the dialog never sees a half-replaced set.
     */
    private static void saveGiftProps(List<Prop> props) {
        if (props == null || props.isEmpty()) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(RealmProp.class);
        Stream.of(props).forEach(prop -> saveGiftProp(realm, prop));
        realm.commitTransaction();
        realm.close();
    }

    private static void saveGiftProp(Realm realm, Prop value) {
        final RealmProp prop = realm.copyToRealmOrUpdate(value.getRealmData());
    }

    public void getPropsBannerList() {
        // The first banner turns the activity on; a failure turns it off, and an empty list leaves
        // the flag unchanged.
        DataClient.propsBannerList(this::onPropsBannerLoaded, this::onPropsBannerFailed);
    }

    private void onPropsBannerLoaded(List<PropsBanner> propsBanners) {
        if (propsBanners != null && propsBanners.size() > 0) {
            PropsBanner propsBanner = propsBanners.get(0);
            if (propsBanner != null) {
                hasActivity = true;
                this.propsBanner = propsBanner;
            }
        }
    }

    private void onPropsBannerFailed(DataClient.Code code, String errorMsg, List<PropsBanner> propsBanners) {
        hasActivity = false;
    }

    private void queryGifts() {
        // The live results also pick up the later refresh; only a non-empty cache is pushed to an
        // open dialog.
        realmProps = mainThreadRealm.where(RealmProp.class).findAll();
        if (!realmProps.isEmpty()) {
            setGifts();
        }
    }

    private void setGifts() {
        // Only an open dialog is updated; a later dialog reads realmProps when built.
        if (presentDialog != null && presentDialog.isShowing()) {
            presentDialog.setGifts(realmProps);
            presentDialog.setHasActivity(hasActivity);
            presentDialog.setPropsBanner(propsBanner);
        }
    }

    /**
     * Tears down in order: static id, data services, unread listener before the Realm closes,
     * dialogs, pending handler work, EventBus, the base detach and then the socket listener.
     */
    @Override
    public void detachView() {
        MediaStoreHelper.resetScreenshotsList();
        liveUserId = 0;
        if (hisLiveDataService != null) {
            hisLiveDataService.clear();
            hisLiveDataService.stop();
        }
        if(liveLikeDataService != null) {
            liveLikeDataService.stop();
        }
        // The listener is removed while the Realm is still open.
        if (unReadRealmSessionDetails != null) {
            if (unReadMessageSizeChangeListener != null) {
                unReadRealmSessionDetails.removeChangeListener(unReadMessageSizeChangeListener);
            }
        }
        if (mainThreadRealm != null && !mainThreadRealm.isClosed()) {
            mainThreadRealm.close();
        }
        dismissAllDialog();
        // Drops every pending post on the field handler, including the extra-coin dismiss, delayed
        // live-end and blacklist posts and thumbnail delivery.
        handler.removeCallbacksAndMessages(null);
        getMvpView().dismissCloseLiveDialog();
        EventBus.getDefault().unregister(this);
        super.detachView();
        unregisterSocketConnectReceiver();
        ChangeRealmUserStateService.createUnFollowSession();
    }

    /**
     * Closes the room's dialogs that are showing; the plugins, history and hold-mic dialogs and
     * the popup window are not handled here.
     */
    private void dismissAllDialog() {
        dismissDialog(alertDialog);
        dismissDialog(ownerEndAlertDialog);
        dismissDialog(handselCenterDialog);
        dismissDialog(presentDialog);
        dismissDialog(commentDialog);
        dismissDialog(assistStateChangeDialog);
        dismissDialog(customUserOperationDialog);
        dismissDialog(liveSettingDialog);

        dismissDialog(liveFirstChargeDialog);
        dismissDialog(liveFirstChargeExtraCoinDialog);

        dismissDialog(liveRewardRateDialog);
        dismissDialog(liveScrollHideGameUIDialog);
        
    }

    public void dismissAlert() {
        dismissDialog(alertDialog);
    }

    public void goOwnerHandset() {
        // Opens the owner's hand-sel list and logs it under the matching role.
        handselCenterDialog = new HandselCenterDialog.Builder(getMvpView().getContext())
                .setUserId(roomOwnerId)
                .show();
        
        if (userLiveCharacterType == UserLiveCharacterType.PLAYER){
            // 真实直播
            EventUtils.getInstance().setSteamer_steaming_check_contributors(getMvpView().getContext());
        } else if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {
            // 观看直播
            EventUtils.getInstance().setAudience_steaming_check_streamer_contributors(getMvpView().getContext());
        }
    }

    public void sendPacket(int packetType, String num, String price, String title) {
        // Arguments reach sendRedPacket as price then num, the reverse of this method's parameter
        // order. The success event is logged as soon as the request is sent.
        DataClient.sendRedPacket(roomId, packetType, price, num, title);
        EventUtils.getInstance().setSendRedEnvSuccess(getMvpView().getContext(), String.valueOf(packetType));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendRedPacketEvent event) {
        // The balance is refreshed first. A non-null code means failure and shows the prompt;
        // otherwise the view shows success and the chat gets a red-packet notice.
        DataClient.queryLiveAccount(roomId);
        if (event != null && event.sendPacketResponse != null) {
            SendPacketResponse response = event.sendPacketResponse;
            if (response.code != null) {
                Toast.showShortToast(event.sendPacketResponse.prompt);
            } else if (getMvpView() != null) {
                getMvpView().sendPacketSuccess(event.sendPacketResponse);
                updateRecRedPacketChat(event);
            }
        }
    }

    public void snatchPacket(String packetId) {
        // The result comes back as SnatchPacketEvent.
        DataClient.snatchPacket(roomId, packetId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SnatchPacketEvent event) {
        // Forwards the snatch result when a view is attached.
        if (event != null && event.response != null) {
            SnatchResponse response = event.response;
            if (getMvpView() != null) {
                getMvpView().snatchPacketSuccess(event.response);
            }
        }
    }

    public void getPacketList(String redenvid, int page) {
        // Pages are requested 20 at a time.
        DataClient.getPacketList(roomId, redenvid, page, 20);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PacketListEvent event) {
        // Appends a page of packet records for the given packet.
        if (event != null && event.response != null && getMvpView() != null) {
            getMvpView().addPacketList(event.response.redenvid, event.response.list, event.response.page);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedExpiredEvent event) {
        // Tells the view a packet has expired.
        if (event != null && event.response != null && getMvpView() != null) {
            getMvpView().redExpired(event.response);
        }
    }

    public void postQuitEvent() {
        // Posts the quit with the room totals collected so far.
        EventBus.getDefault().post(new QuitLiveEvent(ownerBlueDiamondNum, roomUserCount,allRoomUserNum, likeNum,roomId));
    }

    /**
     * Priority 1 runs this before the activity quits the room on the same event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuitLiveEvent event) {
        // Sends buffered likes before the room is left.
        postPendingLike();
    }

    public void postPendingLike() {
        // Flushes likes the service has not posted yet.
        if (liveLikeDataService != null) {
            liveLikeDataService.postPendingLike();
        }
    }

    public void showPrivateLiveSetting() {
        // Opens private settings with the current password.
        getMvpView().privateLiveSetting(roomId, privateLivePassword);
    }

    public void stopLive() {
        // Closes dialogs and stops all media playback.
        dismissAllDialog();
        MediaPlayHelper.getInstance().stopAll();
    }    
    /**
     * Captures the UI layer on the main thread, scaled one pixel short of screen size, then saves
     * on a pool thread where the camera frame is read.
     */
    public void cutScreenShot() {
        Bitmap viewBitmap = getMvpView().getViewBitmap();
        Bitmap newViewBitmap = null;
        if (viewBitmap != null) {
            newViewBitmap = BitmapUtils.createScaleBitmap(viewBitmap,
                    SystemUtils.getScreenWidthPx() - 1,
                    SystemUtils.getScreenHeightPx() - 1,
                    -1);

        }
        getMvpView().clearDrawingCache();
        showViewBitmap = newViewBitmap;
        ThreadPool.execute(this::saveCutScreenShot);
    }
    /**
     * Runs on a pool thread. The camera frame becomes a full-screen background with the UI layer
     * drawn over it at 0,0. Example: on 1080x1920 the 1079x1919 UI layer sits on a 1080x1920
     * frame. Without a frame only the UI layer is saved; with neither the button is just
     * re-enabled.
     */
    void saveCutScreenShot() {
        if (getMvpView() != null) {
            Bitmap glViewBitmap = ((LiveActivity) getMvpView().getContext()).cutScreenShot();
            if (glViewBitmap != null) {
                Bitmap backgroundBitmap = BitmapUtils.createScaleBitmap(glViewBitmap,
                        SystemUtils.getScreenWidthPx(),
                        SystemUtils.getScreenHeightPx(),
                        -1);
                // Each bitmap is recycled once drawn or saved, since only the file is passed on.
                if (!glViewBitmap.isRecycled()) {
                    glViewBitmap.recycle();
                }
                if (showViewBitmap != null) {
                    Canvas canvas = new Canvas(backgroundBitmap);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setDither(true);
                    paint.setFilterBitmap(true);
                    canvas.drawBitmap(showViewBitmap, 0, 0, paint);
                    if (!showViewBitmap.isRecycled()) {
                        showViewBitmap.recycle();
                        showViewBitmap = null;
                    }
                }
                String fileName = FileUtils.saveBitmapToFile(backgroundBitmap, FileUtils.SCREENSHOTS_DIR, System.currentTimeMillis() + ".png", 100, Bitmap.CompressFormat.PNG);
                if (!backgroundBitmap.isRecycled()) {
                    backgroundBitmap.recycle();
                }
                // Results go back to the main looper before the view is touched.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (getMvpView() != null) {
                        getMvpView().captureScreenShots(liveUser, fileName);
                        getMvpView().enableCutScreenShot();
                    }
                });
            } else if (showViewBitmap != null) {
                String fileName = FileUtils.saveBitmapToFile(showViewBitmap, FileUtils.SCREENSHOTS_DIR, System.currentTimeMillis() + ".png", 100, Bitmap.CompressFormat.PNG);
                if (showViewBitmap != null && !showViewBitmap.isRecycled()) {
                    showViewBitmap.recycle();
                    showViewBitmap = null;
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (getMvpView() != null) {
                        getMvpView().captureScreenShots(liveUser, fileName);
                        getMvpView().enableCutScreenShot();
                    }
                });
            } else if (getMvpView() != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (getMvpView() != null) {
                        getMvpView().enableCutScreenShot();
                    }
                });
            }
        }
    }
    public final User getLiveUser() {
        return liveUser;
    }

    public String getRoomOwnerAvatar() {
        return roomOwnerAvatar;
    }
    private void dismissDialog(Dialog dialog) {
        // Does nothing for a null or hidden dialog, so callers need not check first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void registerSocketConnectStateChange() {
        // The listener is kept so it can be removed later.
        DataClient.addOnSocketStateChangeListener(onSocketStateChangeListener = this::onSocketStateChanged);
    }
    void onSocketStateChanged(SocketState socketState) {

        // Only OPEN re-enters the room, with false as the second argument and the same role,
        // password, key and ping count as the first entry.
        if(socketState == SocketState.OPEN){
            DataClient.enterLiveRoom(roomId, false, userLiveCharacterType== UserLiveCharacterType.PLAYER,privateLivePassword,privateLiveKey,liveOwnerPingTimes);
        }
    }
    private void unregisterSocketConnectReceiver() {
        // Safe to call when nothing was registered; the field is cleared afterwards.
        if (onSocketStateChangeListener != null) {
            DataClient.removeOnSocketStateChangeListener(onSocketStateChangeListener);
            onSocketStateChangeListener = null;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserStrongBoxDealCallbackEvent userStrongBoxDealCallbackEvent) {
        // A box deal changes the balance, so the account is queried again.
        queryLiveCount();
    }


    public void queryLiveCount() {
        // The reply arrives as QueryLiveAccountResponseEvent.
        DataClient.queryLiveAccount(roomId);
    }
    public void listenScreenShots() {
        // Screenshots are watched only in rooms owned by someone else. The view is cast to
        // LibgdxFragment for its activity.
        if (liveUser != null && liveUser.getUserId() != KratosApplication.getUserData().getUserId()) {
            MediaStoreHelper.getScreenshotsPhto(((LibgdxFragment) getMvpView()).getActivity(), this::onScreenShotCaptured);
        }
    }
    void onScreenShotCaptured(String path) {
        // Ignores shots while the view is stopped and makes a half-size thumbnail. Example:
        // 1080x1920 gives 540x960.
        if (getMvpView() != null && !getMvpView().isStop()) {
            FileUtils.saveThumbImage(path, SystemUtils.getScreenWidthPx() / 2, SystemUtils.getScreenHeightPx() / 2, this::onThumbSaved);
        }
    }
    void onThumbSaved(String path) {
        // The thumbnail callback may come from another thread, so delivery goes through the
        // main-looper handler, which detachView clears.
        handler.post(() -> onThumbReady(path));
    }
    void onThumbReady(String path) {
        // Passes the owner and thumbnail path to the view when attached.
        if (getMvpView() != null) {
            getMvpView().captureScreenShots(liveUser, path);
        }
    }
    private void clearBetData() {
        // Clears bets in place, keeping the same map object.
        if (betInfoMap != null) {
            betInfoMap.clear();
        }
    }
    public void onLiveResume() {
        // Refreshes both caches: type 1 into RealmProp and type 2 into RealmRewardProp.
        DataClient.getAllProps(1, props -> saveLiveProps(props), null);
        DataClient.getAllProps(2, props -> saveRewardProps(props), null);
    }
    /**
     * A null or empty answer keeps the cache; otherwise the table is replaced in one transaction.
     */
    private static void saveLiveProps(List<Prop> props) {
        if (props == null || props.isEmpty()) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(RealmProp.class);
        Stream.of(props).forEach(prop -> saveLiveProp(realm, prop));
        realm.commitTransaction();
        realm.close();
    }
    private static void saveLiveProp(Realm realm, Prop value) {
        final RealmProp prop = realm.copyToRealmOrUpdate(value.getRealmData());
    }

    /**
     * Same pattern for the reward table.
     */
    private static void saveRewardProps(List<Prop> props) {
        if (props == null || props.isEmpty()) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(RealmRewardProp.class);
        Stream.of(props).forEach(prop -> saveRewardProp(realm, prop));
        realm.commitTransaction();
        realm.close();
    }
    private static void saveRewardProp(Realm realm, Prop value) {
        final RealmRewardProp prop = realm.copyToRealmOrUpdate(value.getRealmRewardProp());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DanmakuEvent danmakuEvent) {
        if (getMvpView() != null) {
            // OK refreshes the balance, shows the danmaku and adds it to chat. Error codes show
            // toasts, and diamond shortage shows the shortage alert.
            switch (danmakuEvent.getCode()) {
                case BANKER_CAN_NOT_BET:
                    if (!TextUtils.isEmpty(danmakuEvent.getDanmakuResponse().getContent())) {
                        Toast.showToast(getMvpView().getContext(), danmakuEvent.getDanmakuResponse().getContent(), android.widget.Toast.LENGTH_SHORT);
                    } else {
                        Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.text_cannot_send_danmaku_now), android.widget.Toast.LENGTH_SHORT);
                    }
                    break;
                case PUB_MESSAGE_DISABLE: {
                    Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.you_disable_pub_message), android.widget.Toast.LENGTH_SHORT);
                    break;
                }
                case CAN_NOT_DEAL_ACTION:
                    Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.text_in_other_game_error), android.widget.Toast.LENGTH_SHORT);
                    break;
                case OK:
                    DataClient.queryLiveAccount(roomId);
                    getMvpView().updateDanmaku(danmakuEvent.getDanmakuResponse());
                    chatList.add(new LiveChatData(danmakuEvent.getDanmakuResponse().getFromUserId(), danmakuEvent.getDanmakuResponse().getFromUserNick(), danmakuEvent.getDanmakuResponse().getContent())
                            .setGrade(danmakuEvent.getDanmakuResponse().getFromUserGrade())
                            .setVip(danmakuEvent.getDanmakuResponse().getFromUserVip())
                            .setIsAssist(danmakuEvent.getDanmakuResponse().getIsAssist())
                            .setIsPermAssist(danmakuEvent.getDanmakuResponse().getIsPermAssist())
                    );
                    updateChatListData();
                    break;
                case USER_DIAMOND_SHOAT_FOR_DANMAKU:
                    new ShoatAlertDialog.Builder(getMvpView().getContext())
                            .setCancelable(true).setIconResId(R.drawable.iv_bull_coin)
                            .setType(ShoatAlertDialog.Type.ALERT)
                            .setTag(ShoatAlertDialog.Tag.DIM_SHOAT)
                            .setTitle(getMvpView().getContext().getString(R.string.dim_shoat))
                            .setDes(getMvpView().getContext().getString(R.string.dim_shoat_des))
                            .show();
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveInChatSendGift(LiveInChatSendGiftResponseEvent chatSendGiftResponseEvent) {
        // Only BANKER_CAN_NOT_BET with content shows a toast.
        if (null == chatSendGiftResponseEvent.getCode() || TextUtils.isEmpty(chatSendGiftResponseEvent.getContent()))
            return;
        switch (chatSendGiftResponseEvent.getCode()) {
            case BANKER_CAN_NOT_BET:
                Toast.showToast(getMvpView().getContext(), chatSendGiftResponseEvent.getContent(), android.widget.Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOwnerKickCurrentUserFromRoom(KickUserFromRoomEvent kickUserFromRoomEvent) {
        // Reads the logged-in user again from the application. When the kick targets that user,
        // the room's dialogs close; leaving the room happens elsewhere.
        User currentUser = KratosApplication.getUserData();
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
        // The badge shows only whether any message is unread.
        if (getMvpView() == null) {
            return;
        }
        getMvpView().showUnreadMessageView(unReadCount > 0);
    }


    private int getUnReadCount() {
        // Sums unread counts over the live results; no sessions gives 0.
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
        // Toggles the popup with sound, reverb, camera and share items in that order.
        if (isShowLiveSetting) {
            closeLiveSettingPopup();
        } else {
            isShowLiveSetting = true;
            getMvpView().showLiveSettingPopup(Arrays.asList(
                    getLiveSettingPopupAssistSound(),
                    getLiveSettingPopupReveb(),
                    getLiveSettingPopupFlip(),
                    getLiveSettingPopupShare()));
        }
    }

    public void closeLiveSettingPopup() {
        // Clears the flag so the next icon tap reopens the popup.
        isShowLiveSetting = false;
        getMvpView().closeLiveSettingPopup();
    }

    @NonNull
    private LiveSettingPopupItem getLiveSettingPopupFlip() {
        // content offers the next action; alreadyContent names the state in effect, used in the
        // toast after a flip.
        String content = getMvpView().getContext().getString(isFrontCamera ? R.string.close_front_camera : R.string.open_front_camera);
        String alreadyContent = getMvpView().getContext().getString(isFrontCamera ? R.string.open_front_camera : R.string.close_front_camera);
        return new LiveSettingPopupItem(LiveSettingPopupType.FLIP,
                content, alreadyContent, R.drawable.live_setting_flip);
    }

    @NonNull
    private LiveSettingPopupItem getLiveSettingPopupAssistSound() {
        // content offers the next action; alreadyContent names the new state, for the toast after
        // the toggle.
        String content = getMvpView().getContext().getString(isOpenAssistSound ? R.string.close_assist_sound : R.string.open_assist_sound);
        String alreadyContent = getMvpView().getContext().getString(!isOpenAssistSound ? R.string.close_assist_sound : R.string.open_assist_sound);
        return new LiveSettingPopupItem(LiveSettingPopupType.ASSIST_SOUND,
                content, alreadyContent, isOpenAssistSound ? R.drawable.close_assist_sound : R.drawable.open_assist_sound);
    }

    @NonNull
    private LiveSettingPopupItem getLiveSettingPopupReveb() {
        // Same content pattern for reverb.
        String content = getMvpView().getContext().getString(isOpenReverb ? R.string.close_reverb : R.string.open_reverb);
        String alreadyContent = getMvpView().getContext().getString(isOpenReverb ? R.string.open_reverb : R.string.close_reverb);
        return new LiveSettingPopupItem(LiveSettingPopupType.REVERB,
                content, alreadyContent, isOpenReverb ? R.drawable.live_setting_close_reverd : R.drawable.live_setting_open_reverb);
    }

    @NonNull
    private LiveSettingPopupItem getLiveSettingPopupShare() {
        // Sharing has no state, so both texts are the same.
        String content = getMvpView().getContext().getString(R.string.share_live);
        String alreadyContent = getMvpView().getContext().getString(R.string.share_live);
        return new LiveSettingPopupItem(LiveSettingPopupType.SHARE_LIVE,
                content, alreadyContent, R.drawable.bottom_toolbar_share);
    }

    public void clickLiveSettingItem(LiveSettingPopupType liveSettingPopupType) {
        // Each toggle stores the new state from the activity, rebuilds its item and shows a toast
        // naming it, then closes the popup. SHARE_LIVE opens the share dialog and leaves the popup
        // flag as it is.
        switch (liveSettingPopupType) {
            case REVERB:
                isOpenReverb = ((LiveActivity) getMvpView().getContext()).switchReverbState();
                LiveSettingPopupItem revebLiveSettingPopupItem = getLiveSettingPopupReveb();
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.already) + revebLiveSettingPopupItem.getAlreadyContent(), android.widget.Toast.LENGTH_SHORT);
                getMvpView().updateLivePopupItemState(revebLiveSettingPopupItem);
                getMvpView().closeLiveSettingPopup();
                isShowLiveSetting = false;
                break;
            case FLIP:
                isFrontCamera = ((LiveActivity) getMvpView().getContext()).flipCamera();
                LiveSettingPopupItem flipLiveSettingPopupItem = getLiveSettingPopupFlip();
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.already) + flipLiveSettingPopupItem.getAlreadyContent(), android.widget.Toast.LENGTH_SHORT);
                getMvpView().updateLivePopupItemState(flipLiveSettingPopupItem);
                getMvpView().closeLiveSettingPopup();
                isShowLiveSetting = false;
                break;
            case SHARE_LIVE:
                toShareLive(true);
                break;
            case ASSIST_SOUND:
                isOpenAssistSound = switchFieldControlState();
                LiveSettingPopupItem assistSoundSettingPopupItem = getLiveSettingPopupAssistSound();
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.already) + assistSoundSettingPopupItem.getAlreadyContent(), android.widget.Toast.LENGTH_SHORT);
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
        // Flips the atmosphere flag, shows or hides the drag view, and sends the new state for
        // this room and owner.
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
        // Ignores other rooms. Status 0 hides the view; any other status shows it, editable only
        // for PLAYER.
        if (getMvpView() == null) return;

        if (!event.getAssistResponse().rid.equals(roomId)) return;

        if (event.getAssistResponse().status == 0) {
            getMvpView().hideLiveMusclemanDragView();
        } else {
            getMvpView().showLiveMusclemanDragView(roomId, userLiveCharacterType == UserLiveCharacterType.PLAYER);
        }
        // The popup is skipped when noalert is set or a removal notice is pending.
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
        // Any link containing "http:" or "https:" is played from the network with groupId -1.
        // Everything else is treated as the name of a bundled raw sound with groupId 0.
        if (soundLink.contains("http:") || soundLink.contains("https:")) {
            data.soundLink = soundLink;
            data.groupId = -1;
        } else {
            // Only the letter A is lower-cased before matching. The first known sound name found
            // sets the raw resource; no match leaves id 0.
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
        // The prepared file is played through FieldMusicEvent; progress updates are ignored.
        ProcessFieldUtis.getInstance().processSound(data, new ProcessFieldUtis.OnProcessSuccess() {
            @Override
            public void onSuccess(File file) {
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
        // Heights of 0 or less are ignored.
        if (viewHeight > 0) {
            getMvpView().setBottomActionViewScrollUp(viewHeight, userLiveCharacterType, currentGameId);
            getMvpView().getGameType(currentGameId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MediaPlayerStartEvent mediaPlayerStartEvent) {
        // Tells the view that playback started.
        getMvpView().mediaPlayerStarted();
    }

    public void setChatRecyclerListenerState(int newState) {
        // State 0 is idle, so checkChatListData can flush entries held back while scrolling.
        this.chatRecyclerListenerState = newState;
        LogUtils.e("chatRecyclerListenerState:" + chatRecyclerListenerState);
        checkChatListData();
    }

    /**
     * When the list goes idle it stamps the time and pushes pending entries with the last flag
     * false.
     */
    private void checkChatListData() {
        if (getMvpView() == null) return;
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
        // Type 1 uses one chat template and every other type the other one.
        if (event.sendPacketResponse.type == 1) {
            content = String.format(getMvpView().getContext().getResources().getString(R.string.chat_packet_dim), event.sendPacketResponse.getTv());
        } else {
            content = String.format(getMvpView().getContext().getResources().getString(R.string.chat_packet_coin), event.sendPacketResponse.getTv());
        }
        // A red-packet entry at the end of the list is overwritten in place instead of adding a
        // new one.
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

    /**
     * Consecutive entry notices merge into one entry showing the latest user.
     */
    private void updateEnterRoomChatList(UserEnterRoomResponse userEnterRoomResponse) {
        int chatListSize = chatList.size();
        LiveUserEnterRoomData liveUserEnterRoomData;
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

    /**
     * When idle, the list is pushed at once, the third argument being true only if the list has
     * been idle over 2500 ms. Example: idle at 1000 ms and a message at 4000 ms gives true. While
     * scrolling entries are counted instead.
     */
    private void updateChatListData() {
        if (getMvpView() != null) {
            if (chatRecyclerListenerState == 0) {
                if ((System.currentTimeMillis() - chatOldIdleTimeMs) > 2500l) {
                    getMvpView().updateChatListData(chatList, unShowChatSize, true);
                } else {
                    getMvpView().updateChatListData(chatList, unShowChatSize, false);
                }
                unShowChatSize = 0;
            } else {
                unShowChatSize++;
            }
        }
    }

    public void playToPosition(int duration, int liveDurationTimeS) {
        // Moves history playback data to the player position.
        if (null != hisLiveDataService) {
            hisLiveDataService.position(duration, liveDurationTimeS);
        }
    }

    public void hisLiveSeekTo(int duration) {
        // Jumps history data to the seek position.
        if (null != hisLiveDataService) {
            hisLiveDataService.moveToPosition(duration);
        }
    }

    /**
     * 分享到粉丝tab
     */
    public void shareToFollowFragment() {
        // Opens the share-to-follows panel.
        getMvpView().shareToFollowsFragment();
    }

    /**
     * 显示游戏选择框
     */
    public void showPluginsDialog() {
        // Reads the real camera facing from the activity before building the dialog.
        if (livePluginsDialog == null || !livePluginsDialog.isShowing()) {
            isFrontCamera = ((LiveActivity) getMvpView().getContext()).isFrontCamera();
            livePluginsDialog = new LivePluginsDialog(getMvpView().getContext(), roomId, userLiveCharacterType, currentGameId, isFrontCamera, screenState, getMvpView().getHundredGameRunning());
            livePluginsDialog.show(currentGameId);
        }
    }

    //百人牛牛当前排名
    public void showTopWinnerPopWindow(View view) {
        // A second tap closes the popup; the popup is created once and reused.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            if (mPopupWindow == null) {
                mPopupWindow = new TopWinnerPopupWindow(getMvpView().getContext(), LayoutInflater.from(getMvpView().getContext()).inflate(R.layout.popwindow_top_winner, null));
            }
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // The anchor is measured before the request. The popup is centred above the anchor.
            // Example: anchor at (300, 1500) 100 wide and a 400x600 popup gives (150, 900). A
            // failed request shows it empty.
            DataClient.getHundredBullTopWinnerList(roomId, hundredBullTopWinnerResponses -> {
                mPopupWindow.setTopWinnerData(hundredBullTopWinnerResponses);
                mPopupWindow.showAtLocation(view,
                        Gravity.NO_GRAVITY,
                        (location[0] - mPopupWindow.getWidth() / 2) + view.getWidth() / 2,
                        location[1] - mPopupWindow.getHeight());
            }, (code, errorMsg, response) -> {
                mPopupWindow.setTopWinnerData(null);
                mPopupWindow.showAtLocation(view,
                        Gravity.NO_GRAVITY,
                        (location[0] - mPopupWindow.getWidth() / 2) + view.getWidth() / 2,
                        location[1] - mPopupWindow.getHeight());
            });
        }
    }
}
